/*
 * Stateless dialog button callback that closes the dialog whose button was pressed.
 */
package app.listeners;

import ir.norsavia.fg.ui.ActivityHome;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * One shared instance can serve every dialog because the callback keeps no fields.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction action) {
        int i = ActivityHome.DEFAULT_VALUE;
        messageDialog.dismiss();
    }
}
