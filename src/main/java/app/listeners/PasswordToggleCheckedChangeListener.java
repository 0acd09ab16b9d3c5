/*
 * Watches the settings switch that turns the passcode on and off and compares its new checked
 * state with the stored enabled flag. Turning it on while no password is set opens a passcode
 * dialog. Its confirm button goes to SettingsPasswordClickListener and its cancel button to
 * UncheckAndDismissClickListener. Turning the switch off while a password is set defers to
 * ActivitySettings.showConfirmDialog(false).
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivitySettings;
import app.binding.PasscodeDialogBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import app.core.PrefsStore;

import java.util.Objects;

public final class PasswordToggleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivitySettings activity;

    public PasswordToggleCheckedChangeListener(ActivitySettings activitySettings) {
        this.activity = activitySettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ActivitySettings activitySettings = this.activity;
        Objects.requireNonNull(activitySettings);
        boolean booleanPref = PrefsStore.getBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, false);
        // When the switch already agrees with the flag nothing happens, so the setChecked calls
        // made by the dialog's own listeners neither reopen the dialog nor ask for confirmation
        // again.
        if (!booleanPref && z) {
            PasscodeDialogBinding inflate = PasscodeDialogBinding.inflate(LayoutInflater.from(activitySettings), null, false);
            // Visibility 8 (GONE) hides the cancel layout.
            inflate.cancelLayout.setVisibility(8);
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activitySettings);
            builder.customView(inflate.getRoot(), true);
            Typeface mediumTypeface = HamGuard.getMediumTypeface();
            Typeface regularTypeface = HamGuard.getRegularTypeface();
            builder.mediumFont = mediumTypeface;
            builder.regularFont = regularTypeface;
            MaterialDialog messageDialog = new MaterialDialog(builder);
            inflate.okButton.setOnClickListener(new SettingsPasswordClickListener(activitySettings, inflate, messageDialog));
            inflate.cancelButton.setOnClickListener(new UncheckAndDismissClickListener(activitySettings, messageDialog));
            messageDialog.show();
        } else if (booleanPref && !z) {
            activitySettings.showConfirmDialog(false);
        }
    }
}
