// Stand-in for the JPush SDK (cn.jpush.android): no registry here serves it. A push service is
// not rebuilt: this plain stand-in lets the app's code run and sends or receives nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    /**
     * Keeps the alias in memory; nothing is registered anywhere.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
