/*
 * Negative-button callback of the update dialog. It closes the dialog and, when the update is
 * marked mandatory, also finishes the about activity.
 */
package app.listeners;

import app.update.UpdateInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivityAbout;

public final class UpdateDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final ActivityAbout activity;
    public final UpdateInfo version;

    public UpdateDialogCallback(ActivityAbout activity, UpdateInfo version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Dismiss has to be called here because the update dialog is built with autoDismiss turned
        // off.
        dialog.dismiss();
        // A mandatory update leaves no way to keep using the app.
        if (version.mandatory) {
            activity.finish();
        }
    }
}
