package app.listeners;

import ir.norsavia.fg.ui.ActivitySettings;
import f.a.a.b;
import f.a.a.f_2;

/**
 * Shared, stateless listener whose only effect is dismissing the dialog it receives.
 */
public final class DismissSettingsDialogListener implements f_2.e_2 {
    public static final DismissSettingsDialogListener INSTANCE = new DismissSettingsDialogListener();

    @Override
    public final void a(f_2 messageDialog, b action) {
        int i = ActivitySettings.DEFAULT_VALUE;
        messageDialog.dismiss();
    }
}
