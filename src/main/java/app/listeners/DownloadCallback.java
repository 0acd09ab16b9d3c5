package app.listeners;

import app.core.FileDownloader;

import ir.norsavia.fg.ui.ActivityNetworks;

import java.io.File;

/** Shows the safe-browser download's progress and installs the APK once it is complete. */
public final class DownloadCallback implements FileDownloader.Listener {
    public final ActivityNetworks activity;
    public final File file;

    public DownloadCallback(ActivityNetworks activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onProgress(int percent) {
        activity.progressDialog.setProgress(percent);
    }

    @Override
    public final void onComplete(boolean ok) {
        activity.progressDialog.dismiss();
        if (ok) {
            ActivityNetworks.installApk(activity, file);
        }
    }
}
