// Stand-in for the com.jackwang.updateapk APK update downloader: no registry here serves it.
// Written from the app's callers: only what they use. It downloads for real over HTTP; it shows
// no notification (the app shows its own progress dialog), so the icon arguments are unused.
package com.jackwang.updateapk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateApp {
    private static final UpdateApp INSTANCE = new UpdateApp();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean autoInstall;
    private UpdateListener listener;

    public static UpdateApp getInstance() {
        return INSTANCE;
    }

    public UpdateApp setAutoInatall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateApp setUpdateListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Downloads url on a background thread to update.apk in the app's download folder, then,
     * if auto install is on, opens it with the package installer.
     */
    public void downloadApp(Context context, String url, int smallIcon, int largeIcon) {
        final Context appContext = context.getApplicationContext();
        final UpdateListener l = listener;
        final boolean install = autoInstall;
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir != null ? dir : appContext.getFilesDir(), "update.apk");
        mainHandler.post(l::start);
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                mainHandler.post(() -> l.progress(percent));
                            }
                        }
                    }
                }
                mainHandler.post(() -> {
                    l.downFinish();
                    if (install) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(intent);
                    }
                });
            } catch (IOException e) {
                mainHandler.post(() -> l.downFail(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
