/*
 * Dialog callback that holds the UpdateInfo the dialog was built for. On the press it dismisses
 * the dialog, then passes that same info to ActivityAbout.handleUpdate, so the action uses what
 * was shown.
 */
package app.listeners;

import app.update.UpdateInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivityAbout;

public final class UpdateAcceptCallback implements MaterialDialog.SingleButtonCallback {
    public final ActivityAbout activity;
    public final UpdateInfo info;

    public UpdateAcceptCallback(ActivityAbout activity, UpdateInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        activity.handleUpdate(info);
    }
}
