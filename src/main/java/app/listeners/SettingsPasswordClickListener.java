package app.listeners;

import android.view.View;
import android.widget.Toast;

import ir.norsavia.fg.ui.ActivitySettings;
import app.binding.PasscodeDialogBinding;
import f.a.a.f_2;
import app.core.AppUtils;
import app.core.PrefsStore;

import java.util.Objects;

/**
 * OK handler for the set-password dialog opened from the settings switch.
 */
public final class SettingsPasswordClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final PasscodeDialogBinding inputs;
    public final f_2 messageDialog;

    public SettingsPasswordClickListener(ActivitySettings activitySettings, PasscodeDialogBinding passcodeDialogBinding, f_2 messageDialog) {
        this.activity = activitySettings;
        this.inputs = passcodeDialogBinding;
        this.messageDialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        ActivitySettings activitySettings = this.activity;
        PasscodeDialogBinding passcodeDialogBinding = this.inputs;
        f_2 messageDialog = this.messageDialog;
        Objects.requireNonNull(activitySettings);
        String password = f.b.a.a.a.m(passcodeDialogBinding.passwordInput);
        String repeatPassword = f.b.a.a.a.m(passcodeDialogBinding.repeatPasswordInput);
        // Each rejection turns the switch back off. With no password saved, the switch listener
        // then does nothing, and the dialog stays open.
        if (password.length() < 4) {
            Toast.makeText(activitySettings, "حداقل طول رمز عبور ۴ است ", 0).show();
            activitySettings.binding.passwordSwitch.setChecked(false);
        } else if (!password.equals(repeatPassword)) {
            Toast.makeText(activitySettings, "رمز عبور و تکرار رمز عبور یکسان نمی‌باشد", 0).show();
            activitySettings.binding.passwordSwitch.setChecked(false);
        } else {
            // Prefs are written before setChecked(true). The switch listener then sees the
            // password already enabled and opens no second dialog.
            PrefsStore.setBooleanPref(PrefsStore.passwordEnabledKey, true);
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(password));
            activitySettings.binding.passwordSwitch.setChecked(true);
            activitySettings.binding.changePasswordButton.setEnabled(true);
            messageDialog.dismiss();
        }
    }
}
