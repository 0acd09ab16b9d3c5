package app.listeners;

import android.widget.CompoundButton;

import app.core.AppUtils;
import app.core.PrefsStore;
import app.policy.UserRestrictions;

/** Stores and applies the bluetooth (secondary) restriction switch of the applications screen. */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final UserRestrictions restrictions;

    public SettingsCheckListener(UserRestrictions restrictions) {
        this.restrictions = restrictions;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PrefsStore.setBooleanPref(PrefsStore.KEY_SECONDARY_RESTRICTION, checked);
        // Applied live only while protection is on, as the install switch does; PolicyApplier
        // applies the stored value on enable.
        if (PrefsStore.isEnabled() && AppUtils.isDeviceOwner()) {
            restrictions.setSecondaryRestriction(checked);
        }
    }
}
