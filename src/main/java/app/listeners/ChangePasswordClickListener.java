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
 * OK handler for the change-password dialog.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final PasscodeDialogBinding inputs;
    public final f_2 messageDialog;

    public ChangePasswordClickListener(ActivitySettings activitySettings, PasscodeDialogBinding passcodeDialogBinding, f_2 messageDialog) {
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
        String currentPassword = f.b.a.a.a.m(passcodeDialogBinding.currentPasswordInput);
        String stringPref = PrefsStore.getStringPref(PrefsStore.passwordHashKey, "");
        // The current password is verified first by comparing digests. On a mismatch, no other
        // field is checked.
        if (!stringPref.equals(AppUtils.digestToHex(currentPassword))) {
            Toast.makeText(activitySettings, "رمز عبور فعلی نادرست است", 0).show();
            return;
        }
        String newPassword = f.b.a.a.a.m(passcodeDialogBinding.passwordInput);
        String repeatPassword = f.b.a.a.a.m(passcodeDialogBinding.repeatPasswordInput);
        // Rules for the new password, in order: at least 4 characters, both entries equal, and a
        // digest that differs from the stored one.
        if (newPassword.length() < 4) {
            Toast.makeText(activitySettings, "حداقل طول رمز عبور ۴ است ", 0).show();
        } else if (!newPassword.equals(repeatPassword)) {
            Toast.makeText(activitySettings, "رمز عبور و تکرار رمز عبور یکسان نمی‌باشد", 0).show();
        } else if (stringPref.equals(AppUtils.digestToHex(newPassword))) {
            Toast.makeText(activitySettings, "رمز عبور جدید باید متفاوت از رمز عبور قدیم باشد", 0).show();
        } else {
            // Only success dismisses the dialog; every rejection leaves it open for another try.
            PrefsStore.setBooleanPref(PrefsStore.passwordEnabledKey, true);
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(newPassword));
            messageDialog.dismiss();
            Toast.makeText(activitySettings, "رمزعبور با موفقیت تغییر کرد", 0).show();
        }
    }
}
