/*
 * Reacts to the applications screen's main restriction switch by saving its new state and then
 * applying it in one of two ways. When the app is enabled and holds device-owner rights, the
 * UserRestrictions callback applies the restriction directly. Otherwise the installer package is
 * resolved through PackagesManager and the state is stored as a flag for that package.
 */
package app.listeners;

import android.widget.CompoundButton;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.ui.ActivityApplications;
import app.policy.PackagesManager;
import app.policy.UserRestrictions;
import app.core.AppUtils;
import app.core.Logger;
import app.core.PrefsStore;

import java.util.Objects;

public final class ApplicationsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityApplications activity;
    public final UserRestrictions callback;

    public ApplicationsCheckedChangeListener(ActivityApplications activityApplications, UserRestrictions userRestrictions) {
        this.activity = activityApplications;
        this.callback = userRestrictions;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ActivityApplications activityApplications = this.activity;
        UserRestrictions userRestrictions = this.callback;
        Objects.requireNonNull(activityApplications);
        // The preference is written before the branch, so it records the switch state whichever
        // way the restriction is applied.
        PrefsStore.setBooleanPref(PrefsStore.KEY_PRIMARY_RESTRICTION, z);
        if (PrefsStore.isEnabled() && AppUtils.isDeviceOwner()) {
            userRestrictions.setPrimaryRestriction(z);
        } else {
            String str = new PackagesManager(activityApplications, HamGuard.getAdminComponent()).resolvePackage(PackagesManager.PackageRole.Installer);
            PrefsStore.setPackageFlag(str, z);
            Logger.forest.debug("pkg-> " + str + " => " + z, new Object[0]);
        }
    }
}
