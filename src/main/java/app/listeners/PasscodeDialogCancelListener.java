/*
 * Cancel handler that keeps ActivityHome's switch in step with an aborted dialog. It unchecks the
 * switch, then closes the dialog.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivityHome;

/** Cancel of the home set-passcode dialog: the home switch goes back off. */
public final class PasscodeDialogCancelListener implements View.OnClickListener {
    public final ActivityHome activity;
    public final MaterialDialog dialog;

    public PasscodeDialogCancelListener(ActivityHome activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // If the switch was on, setChecked(false) fires its change listener, and whatever that
        // does runs before the dialog closes.
        activity.binding.switchButton.setChecked(false);
        dialog.dismiss();
    }
}
