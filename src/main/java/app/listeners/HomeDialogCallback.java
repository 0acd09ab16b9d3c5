/*
 * Dialog button callback on the home screen that swaps the clicked dialog for a passcode-setting
 * dialog. It inflates the passcode layout, hides its cancel layout and builds a MaterialDialog
 * with the app's medium and regular typefaces. It wires OK to PasswordSubmitClickListener and
 * cancel to PasscodeDialogCancelListener, then shows the new dialog and dismisses the old one.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.PasscodeDialogBinding;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivityHome;

public final class HomeDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final ActivityHome activity;

    public HomeDialogCallback(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Opens the dialog for setting a new passcode; no current passcode is asked for.
        PasscodeDialogBinding binding = PasscodeDialogBinding.inflate(LayoutInflater.from(activity), null, false);
        binding.cancelLayout.setVisibility(View.GONE);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // The true argument asks the library to wrap the custom view in a scroll view.
        builder.customView(binding.getRoot(), true);
        Typeface mediumFont = HamGuard.getMediumTypeface();
        Typeface regularFont = HamGuard.getRegularTypeface();
        builder.mediumFont = mediumFont;
        builder.regularFont = regularFont;
        MaterialDialog passcodeDialog = new MaterialDialog(builder);
        binding.okButton.setOnClickListener(new PasswordSubmitClickListener(activity, binding, passcodeDialog));
        binding.cancelButton.setOnClickListener(new PasscodeDialogCancelListener(activity, passcodeDialog));
        // The new dialog is shown before the clicked one is dismissed, and both button listeners
        // hold the new dialog so they can close it themselves.
        passcodeDialog.show();
        dialog.dismiss();
    }
}
