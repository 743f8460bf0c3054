/*
 * Process-wide runtime values and flags held in one instance that is created when the class loads.
 * The fields are public, have no locking, and stay null or false until other code sets them.
 */
package com.garrovio.baogtuan.androidapp.config;

/**
 * 运行期全局标记
 */
public class Flags {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final Flags INSTANCE = new Flags();

    public static Flags getInstance() {
        return INSTANCE;
    }

    public String UUID;
    public String processId;
    public String homeShopId;
    public String homeShopName;
    public String gameEventsCurrentId;
    public String kefuQQ;
    public String longitude;
    public String latitude;
    public boolean isInLoginPage;
    public boolean hasColdStartup;
    public boolean hasNavBar;
    public boolean isHomeActivityExist;
    public boolean mHasIntentHomeActivity;
    public boolean isWXInstalled;
    public boolean isInstallAiPay;
}
