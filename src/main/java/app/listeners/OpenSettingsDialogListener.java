/*
 * Builds a fresh password dialog on every click, with the app's fonts. Both the binding and the
 * dialog go to ChangePasswordClickListener for OK, so it can read the fields and close the dialog;
 * cancel only dismisses.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.PasscodeDialogBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivitySettings;

/** Opens the change-password dialog (current, new and repeat fields). */
public final class OpenSettingsDialogListener implements View.OnClickListener {
    public final ActivitySettings activity;

    public OpenSettingsDialogListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new binding per click means the fields start empty each time the dialog opens.
        PasscodeDialogBinding binding = PasscodeDialogBinding.inflate(LayoutInflater.from(activity), null, false);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // true wraps the custom view in a scroll container, so all fields stay reachable on short
        // screens.
        builder.customView(binding.getRoot(), true);
        builder.mediumFont = HamGuard.getMediumTypeface();
        builder.regularFont = HamGuard.getRegularTypeface();
        // The fonts must be set on the builder before the dialog is built from it.
        MaterialDialog dialog = new MaterialDialog(builder);
        binding.okButton.setOnClickListener(new ChangePasswordClickListener(activity, binding, dialog));
        binding.cancelButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
