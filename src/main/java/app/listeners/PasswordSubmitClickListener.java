/*
 * Confirm-button handler of the passcode dialog used to set a first password from the home screen.
 * It validates the two entered fields. On success it marks the password as enabled, stores its hex
 * digest in PrefsStore, closes the dialog and calls ActivityHome.onPasswordSet(true); any
 * rejection shows a short toast and keeps the dialog open.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityHome;
import app.binding.PasscodeDialogBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import app.core.AppUtils;
import app.core.PrefsStore;

import java.util.Objects;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final ActivityHome activity;
    public final PasscodeDialogBinding inputs;
    public final MaterialDialog messageDialog;

    public PasswordSubmitClickListener(ActivityHome activityHome, PasscodeDialogBinding passcodeDialogBinding, MaterialDialog messageDialog) {
        this.activity = activityHome;
        this.inputs = passcodeDialogBinding;
        this.messageDialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        ActivityHome activityHome = this.activity;
        PasscodeDialogBinding passcodeDialogBinding = this.inputs;
        MaterialDialog messageDialog = this.messageDialog;
        Objects.requireNonNull(activityHome);
        String password = passcodeDialogBinding.passcodeEdit.getText().toString();
        String repeatPassword = passcodeDialogBinding.confirmEdit.getText().toString();
        // Length is checked before matching, so entering "12" in both fields still fails on
        // length.
        if (password.length() < 4) {
            Toast.makeText(activityHome, "حداقل طول رمز عبور ۴ است ", 0).show();
        } else if (!password.equals(repeatPassword)) {
            Toast.makeText(activityHome, activityHome.getString(R.string.msg_pass_error), 0).show();
        } else {
            PrefsStore.setBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, true);
            // Only the digest is saved; the change-password dialog hashes typed text the same way
            // to compare against it.
            PrefsStore.setStringPref(PrefsStore.passwordHashKey, AppUtils.digestToHex(password));
            messageDialog.dismiss();
            activityHome.onPasswordSet(true);
        }
    }
}
