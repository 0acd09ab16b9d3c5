/*
 * Completion handler for an update download started from the about screen, called with a Boolean
 * result and a Throwable. It closes the progress dialog and then takes one of three paths. It
 * reports failure, or reports success when the app is device owner, or launches an install intent
 * for the downloaded file.
 */
package app.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityAbout;
import app.core.AppUtils;
import app.core.Logger;

import java.io.File;
import java.util.Objects;

import java9.util.function.BiConsumer;

public final class DownloadCompleteCallback implements BiConsumer {
    public final ActivityAbout activity;
    public final MaterialDialog dialog;
    public final File file;

    public DownloadCompleteCallback(ActivityAbout activityAbout, MaterialDialog messageDialog, File file) {
        this.activity = activityAbout;
        this.dialog = messageDialog;
        this.file = file;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        Activity activity = this.activity;
        MaterialDialog messageDialog = this.dialog;
        File file = this.file;
        Boolean bool = (Boolean) obj;
        Throwable th = (Throwable) obj2;
        Objects.requireNonNull(activity);
        // The dialog is dismissed before any branch, so it is closed whatever the outcome.
        messageDialog.dismiss();
        // A thrown error and a false result are handled alike: both log and show the long
        // update-error toast.
        if (th != null || !bool.booleanValue()) {
            Logger.forest.debug("cant download update file", new Object[0]);
            if (th != null) {
                Logger.forest.debug(th.getMessage());
            }
            Toast.makeText(activity, activity.getString(R.string.msg_update_error), 1).show();
        } else if (AppUtils.isDeviceOwner()) {
            Toast.makeText(activity, "برنامه با موفقیت بروزرسانی شد", 1).show();
        } else {
            try {
                activity.startActivity(AppUtils.createInstallIntent(activity, file));
            } catch (Exception e) {
                Logger.forest.error(e.getMessage(), new Object[0]);
                Toast.makeText(activity, activity.getString(R.string.msg_update_error), 1).show();
            }
        }
    }
}
