/*
 * Handles the confirm button of the change-password dialog in settings. It reads three fields from
 * the passcode binding and compares their hex digests against the hash stored in PrefsStore. Only
 * on full success does it store the new hash and close the dialog; each rejection shows a short
 * toast and leaves the dialog open for another try.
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

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final PasscodeDialogBinding inputs;
    public final MaterialDialog messageDialog;

    public ChangePasswordClickListener(ActivitySettings activitySettings, PasscodeDialogBinding passcodeDialogBinding, MaterialDialog messageDialog) {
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
        String currentPassword = passcodeDialogBinding.currentEdit.getText().toString();
        // The stored value is a digest, so the typed current password is hashed with the same
        // AppUtils.digestToHex before comparing.
        String stringPref = PrefsStore.getStringPref(PrefsStore.passwordHashKey, "");
        if (!stringPref.equals(AppUtils.digestToHex(currentPassword))) {
            Toast.makeText(activitySettings, "رمز عبور فعلی نادرست است", 0).show();
            return;
        }
        String newPassword = passcodeDialogBinding.passcodeEdit.getText().toString();
        String repeatPassword = passcodeDialogBinding.confirmEdit.getText().toString();
        // Checks run in order and the first failure wins: a length under 4 (for example "123",
        // length 3), then new and repeat differing, then a new password whose digest equals the
        // stored one.
        if (newPassword.length() < 4) {
            Toast.makeText(activitySettings, "حداقل طول رمز عبور ۴ است ", 0).show();
        } else if (!newPassword.equals(repeatPassword)) {
            Toast.makeText(activitySettings, "رمز عبور و تکرار رمز عبور یکسان نمی‌باشد", 0).show();
        } else if (stringPref.equals(AppUtils.digestToHex(newPassword))) {
            Toast.makeText(activitySettings, "رمز عبور جدید باید متفاوت از رمز عبور قدیم باشد", 0).show();
        } else {
            // The enabled flag is set along with the hash, so the password stays active after the
            // change.
            PrefsStore.setBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, true);
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(newPassword));
            messageDialog.dismiss();
            Toast.makeText(activitySettings, "رمزعبور با موفقیت تغییر کرد", 0).show();
        }
    }
}
