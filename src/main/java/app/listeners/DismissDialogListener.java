package app.listeners;

import ir.norsavia.fg.ui.ActivityHome;
import f.a.a.b;
import f.a.a.f_2;

/**
 * Shared, stateless listener whose only effect is dismissing the dialog passed in.
 */
public final class DismissDialogListener implements f_2.e_2 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void a(f_2 messageDialog, b action) {
        int i = ActivityHome.DEFAULT_VALUE;
        messageDialog.dismiss();
    }
}
