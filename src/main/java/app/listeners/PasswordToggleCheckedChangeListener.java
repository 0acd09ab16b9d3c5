package app.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivitySettings;
import app.binding.PasscodeDialogBinding;
import f.a.a.f_2;
import app.core.PrefsStore;

import java.util.Objects;

/**
 * Compares the switch's new state with the stored password flag to decide what to open.
 */
public final class PasswordToggleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivitySettings activity;

    public PasswordToggleCheckedChangeListener(ActivitySettings activitySettings) {
        this.activity = activitySettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ActivitySettings activitySettings = this.activity;
        Objects.requireNonNull(activitySettings);
        boolean booleanPref = PrefsStore.getBooleanPref(PrefsStore.passwordEnabledKey, false);
        // Turning the switch on with no password opens the set-password dialog. The
        // current-password field is hidden because there is nothing to verify.
        if (!booleanPref && z) {
            PasscodeDialogBinding inflate = PasscodeDialogBinding.inflate(LayoutInflater.from(activitySettings), null, false);
            inflate.currentPasswordLayout.setVisibility(8);
            f_2.b builder = new f_2.b(activitySettings);
            builder.c(inflate.root, true);
            Typeface mediumTypeface = HamGuard.getMediumTypeface();
            Typeface regularTypeface = HamGuard.getRegularTypeface();
            builder.B = mediumTypeface;
            builder.A = regularTypeface;
            f_2 messageDialog = new f_2(builder);
            inflate.okButton.setOnClickListener(new SettingsPasswordClickListener(activitySettings, inflate, messageDialog));
            inflate.cancelButton.setOnClickListener(new UncheckAndDismissClickListener(activitySettings, messageDialog));
            messageDialog.show();
        } else if (booleanPref && !z) {
            activitySettings.showConfirmDialog(false);
        }
    }
}
