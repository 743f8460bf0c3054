// Stand-in for the com.jackwang.updateapk APK update downloader: no registry here serves it.
// Written from the app's callers: only what they use.
package com.jackwang.updateapk;

/**
 * Download events, all delivered on the main thread.
 */
public interface UpdateListener {
    void start();

    /**
     * @param progress percent done, 0 to 100; only sent when the server gives the length
     */
    void progress(int progress);

    void downFinish();

    void downFail(Throwable error);
}
