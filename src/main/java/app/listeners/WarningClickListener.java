/*
 * Click handler on the settings screen that shows a warning dialog before deactivation. The dialog
 * uses the app's medium and regular typefaces and fixed title, message and button labels. The
 * positive button goes to a DeactivateConfirmCallback for this settings activity, and the negative
 * button goes to the shared DismissSettingsDialogListener instance.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivitySettings;

public final class WarningClickListener implements View.OnClickListener {
    public final ActivitySettings activity;

    public WarningClickListener(ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built on each click. Its cancelable and autoDismiss settings are left
        // unchanged, so they keep the builder's defaults.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title = "\u0627\u062e\u0637\u0627\u0631";
        builder.content("\u0628\u0627 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0646\u06af\u0647\u0628\u0627\u0646 \u062a\u0645\u0627\u0645 \u0645\u0631\u0627\u062d\u0644 \u0646\u0635\u0628 \u0648 \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0631\u0627 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0627\u0628\u062a\u062f\u0627 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f");
        builder.positiveText = "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc";
        builder.negativeText = "\u0627\u0646\u0635\u0631\u0627\u0641";
        Typeface mediumFont = HamGuard.getMediumTypeface();
        Typeface regularFont = HamGuard.getRegularTypeface();
        builder.mediumFont = mediumFont;
        builder.regularFont = regularFont;
        builder.onPositiveCallback = new DeactivateConfirmCallback(activity);
        // The negative callback is the shared INSTANCE rather than a new object for each dialog.
        builder.onNegativeCallback = DismissSettingsDialogListener.INSTANCE;
        new MaterialDialog(builder).show();
    }
}
