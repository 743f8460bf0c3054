// Stand-in for Umeng share (com.umeng.socialize): no registry here serves it. A share service is not
// rebuilt: this plain stand-in lets the app's code run and sends nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    // The served Umeng common SDK's UMConfigure.init looks for this field to tell a share SDK it works
    // with; without it, every init starts a thread that toasts a version warning at a random time.
    private static boolean isZyb;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    /**
     * The context is ignored and one shared instance is returned, while Umeng's get also sets the
     * SDK up with it.
     */
    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * No share app is ever opened here, so no result comes back to handle.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
