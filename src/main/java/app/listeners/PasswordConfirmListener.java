/*
 * Confirm handler of the settings screen's passcode dialog that turns the passcode off. If the
 * typed current passcode does not match the stored hash, it shows a toast and keeps the enable
 * switch on. On a match it clears the passcode flag and hash, turns the switch off, disables the
 * change button and closes the dialog. It clears app data afterwards when finishAfter is set.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.binding.PasscodeDialogBinding;
import app.core.AppUtils;
import app.core.PrefsStore;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivitySettings;

public final class PasswordConfirmListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final PasscodeDialogBinding item;
    public final MaterialDialog dialog;
    public final boolean finishAfter;

    public PasswordConfirmListener(ActivitySettings activity, PasscodeDialogBinding item, MaterialDialog dialog, boolean finishAfter) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void onClick(View v) {
        String current = item.currentEdit.getText().toString();
        // The passcode is stored hashed, so the entered one is hashed before comparing.
        if (!PrefsStore.getStringPref(PrefsStore.passwordHashKey, "").equals(AppUtils.digestToHex(current))) {
            Toast.makeText(activity,
                    "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0641\u0639\u0644\u06cc \u0646\u0627\u062f\u0631\u0633\u062a \u0627\u0633\u062a",
                    Toast.LENGTH_SHORT).show();
            // The switch is put back on because the passcode stays in force, and the dialog stays
            // open for another try.
            activity.binding.enablePassCodeSwitch.setChecked(true);
        } else {
            // The flag and the stored hash are both reset, and the change button is disabled
            // because no passcode is left to change.
            PrefsStore.setBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, false);
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, "");
            activity.binding.enablePassCodeSwitch.setChecked(false);
            activity.binding.changePassCodeButton.setEnabled(false);
            dialog.dismiss();
            // finishAfter is fixed at construction, and clearAppData runs only when it is true,
            // after the dialog has already been dismissed.
            if (finishAfter) {
                activity.clearAppData();
            }
        }
    }
}
