/*
 * Button callback that ties one UpdateInfo, fixed at construction, to the home screen's
 * handleUpdate, so the update shown in the prompt is the one processed when its button is pressed.
 */
package app.listeners;

import ir.norsavia.fg.ui.ActivityHome;
import app.update.UpdateInfo;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

public final class OpenItemDialogListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityHome activity;
    public final UpdateInfo item;

    public OpenItemDialogListener(ActivityHome activityHome, UpdateInfo updateInfo) {
        this.activity = activityHome;
        this.item = updateInfo;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction action) {
        ActivityHome activityHome = this.activity;
        UpdateInfo updateInfo = this.item;
        Objects.requireNonNull(activityHome);
        // The prompt is dismissed before handleUpdate receives updateInfo.
        messageDialog.dismiss();
        // The action argument is not checked, so any button wired to this callback triggers the
        // update.
        activityHome.handleUpdate(updateInfo);
    }
}
