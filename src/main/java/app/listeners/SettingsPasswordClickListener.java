/*
 * Confirm-button handler for the passcode dialog opened when the settings switch is turned on. It
 * checks that the new password has at least 4 characters and that both fields match. On failure it
 * shows a toast and unchecks the switch while the dialog stays open. On success it stores the
 * enabled flag and the password digest, checks the switch, enables the change-password button and
 * closes the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import ir.norsavia.fg.ui.ActivitySettings;
import app.binding.PasscodeDialogBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import app.core.AppUtils;
import app.core.PrefsStore;

import java.util.Objects;

public final class SettingsPasswordClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final PasscodeDialogBinding inputs;
    public final MaterialDialog messageDialog;

    public SettingsPasswordClickListener(ActivitySettings activitySettings, PasscodeDialogBinding passcodeDialogBinding, MaterialDialog messageDialog) {
        this.activity = activitySettings;
        this.inputs = passcodeDialogBinding;
        this.messageDialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        ActivitySettings activitySettings = this.activity;
        PasscodeDialogBinding passcodeDialogBinding = this.inputs;
        MaterialDialog messageDialog = this.messageDialog;
        Objects.requireNonNull(activitySettings);
        String password = passcodeDialogBinding.passcodeEdit.getText().toString();
        String repeatPassword = passcodeDialogBinding.confirmEdit.getText().toString();
        if (password.length() < 4) {
            Toast.makeText(activitySettings, "حداقل طول رمز عبور ۴ است ", 0).show();
            activitySettings.binding.enablePassCodeSwitch.setChecked(false);
        } else if (!password.equals(repeatPassword)) {
            Toast.makeText(activitySettings, "رمز عبور و تکرار رمز عبور یکسان نمی‌باشد", 0).show();
            activitySettings.binding.enablePassCodeSwitch.setChecked(false);
        } else {
            // The flag is saved before setChecked(true), so PasswordToggleCheckedChangeListener
            // then sees flag and switch agreeing and opens no second dialog.
            PrefsStore.setBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, true);
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(password));
            activitySettings.binding.enablePassCodeSwitch.setChecked(true);
            activitySettings.binding.changePassCodeButton.setEnabled(true);
            messageDialog.dismiss();
        }
    }
}
