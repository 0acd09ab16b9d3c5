/*
 * Stateless MaterialDialog button callback that dismisses whichever dialog invoked it and ignores
 * which action was pressed.
 */
package app.listeners;

import ir.norsavia.fg.ui.ActivitySettings;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissSettingsDialogListener implements MaterialDialog.SingleButtonCallback {
    /**
     * A single instance can be reused across dialogs because nothing is stored per dialog.
     */
    public static final DismissSettingsDialogListener INSTANCE = new DismissSettingsDialogListener();

    @Override
    public final void onClick(MaterialDialog messageDialog, DialogAction action) {
        int i = ActivitySettings.DEFAULT_VALUE;
        messageDialog.dismiss();
    }
}
