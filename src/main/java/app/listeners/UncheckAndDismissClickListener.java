/*
 * Cancel-button handler for the passcode dialog in settings that unchecks the passcode switch and
 * closes the dialog without saving anything.
 */
package app.listeners;

import android.view.View;

import ir.norsavia.fg.ui.ActivitySettings;
import com.afollestad.materialdialogs.MaterialDialog;

public final class UncheckAndDismissClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final MaterialDialog dialog;

    public UncheckAndDismissClickListener(ActivitySettings activitySettings, MaterialDialog messageDialog) {
        this.activity = activitySettings;
        this.dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        ActivitySettings activitySettings = this.activity;
        MaterialDialog messageDialog = this.dialog;
        // When reached from the toggle's dialog the stored flag is still false, so the toggle
        // listener treats this uncheck as a no-op and asks for no confirmation.
        activitySettings.binding.enablePassCodeSwitch.setChecked(false);
        messageDialog.dismiss();
    }
}
