/*
 * Dialog button callback for the applications screen that closes the dialog and then finishes
 * ActivityApplications, so pressing the button leaves that screen.
 */
package app.listeners;

import ir.norsavia.fg.ui.ActivityApplications;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

public final class FinishActivityDialogListener implements MaterialDialog.SingleButtonCallback {
    public final ActivityApplications activity;

    public FinishActivityDialogListener(ActivityApplications activityApplications) {
        this.activity = activityApplications;
    }

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction action) {
        ActivityApplications activityApplications = this.activity;
        Objects.requireNonNull(activityApplications);
        // The dialog is dismissed first so no shown dialog remains attached to the finishing
        // activity.
        messageDialog.dismiss();
        activityApplications.finish();
    }
}
