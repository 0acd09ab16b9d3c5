package app.listeners;

import android.view.View;

import ir.norsavia.fg.ui.ActivitySettings;
import f.a.a.f_2;

/**
 * Cancel handler for the set-password dialog. It turns the password switch back off, so the switch
 * does not stay on with no password saved.
 */
public final class UncheckAndDismissClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final f_2 dialog;

    public UncheckAndDismissClickListener(ActivitySettings activitySettings, f_2 messageDialog) {
        this.activity = activitySettings;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        ActivitySettings activitySettings = this.activity;
        f_2 messageDialog = this.dialog;
        activitySettings.binding.passwordSwitch.setChecked(false);
        messageDialog.dismiss();
    }
}
