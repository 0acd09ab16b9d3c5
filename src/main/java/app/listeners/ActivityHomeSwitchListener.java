package app.listeners;

import ir.norsavia.fg.libs.SwitchButton;
import ir.norsavia.fg.ui.ActivityHome;

public final class ActivityHomeSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final ActivityHome activity;

    public ActivityHomeSwitchListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
        activity.setVpnEnabled(isChecked);
    }
}
