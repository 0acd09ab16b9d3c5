package app.listeners;

import ir.norsavia.fg.ui.ActivityHome;
import app.update.UpdateInfo;
import f.a.a.b;
import f.a.a.f_2;

import java.util.Objects;

/**
 * Dialog action that starts downloading the update captured at construction.
 */
public final class OpenItemDialogListener implements f_2.e_2 {
    public final ActivityHome activity;
    public final UpdateInfo item;

    public OpenItemDialogListener(ActivityHome activityHome, UpdateInfo updateInfo) {
        this.activity = activityHome;
        this.item = updateInfo;
    }

    @Override
    public final void a(f_2 messageDialog, b action) {
        ActivityHome activityHome = this.activity;
        UpdateInfo updateInfo = this.item;
        Objects.requireNonNull(activityHome);
        // The prompt is dismissed before downloadUpdate receives updateInfo.
        messageDialog.dismiss();
        activityHome.downloadUpdate(updateInfo);
    }
}
