// Stand-in for Umeng share (com.umeng.socialize): no registry here serves it. A share service is not
// rebuilt: this plain stand-in lets the app's code run and sends nothing.
// share() only logs what would be shared (tag "ShareAction"); the app sets no listener for the result.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb media;

    /**
     * The activity is ignored here, while Umeng's ShareAction keeps it to start the share from.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + media);
    }
}
