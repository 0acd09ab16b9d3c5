package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import ir.norsavia.fg.ui.ActivitySettings;

/** Cancel of the confirm-passcode dialog: the passcode stays, so the switch goes back on. */
public final class EnableSwitchAndDismissListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final MaterialDialog dialog;

    public EnableSwitchAndDismissListener(ActivitySettings activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.enablePassCodeSwitch.setChecked(true);
        dialog.dismiss();
    }
}
