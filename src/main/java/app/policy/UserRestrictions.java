/*
 * Turns Android user restrictions on or off through DevicePolicyManager. setPrimaryRestriction
 * applies one flag to every key in PRIMARY, and setSecondaryRestriction applies one to the
 * bluetooth key. Both go through set, which chooses add or clear. add and clear do nothing unless
 * AppUtils.isDeviceOwner() is true.
 */
package app.policy;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserManager;

import app.core.AppUtils;

/** User restrictions set as device owner. */
public class UserRestrictions {
    /** The app-install switch; ActivityHome clears the same set on first run. */
    private static final String[] PRIMARY = {UserManager.DISALLOW_INSTALL_APPS, UserManager.DISALLOW_UNINSTALL_APPS,
            UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES, UserManager.DISALLOW_APPS_CONTROL, UserManager.ENSURE_VERIFY_APPS};

    public final Context context;
    public final ComponentName admin;

    public UserRestrictions(Context context, ComponentName admin) {
        this.context = context;
        this.admin = admin;
    }

    public void addRestriction(String key) {
        // The device-owner check avoids the SecurityException that DevicePolicyManager throws for
        // a caller that is not an admin.
        if (AppUtils.isDeviceOwner()) {
            ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).addUserRestriction(admin, key);
        }
    }

    public void clearRestriction(String key) {
        if (AppUtils.isDeviceOwner()) {
            ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).clearUserRestriction(admin, key);
        }
    }

    /**
     * Keys are applied one at a time with no rollback. A failure partway leaves the earlier keys
     * already changed.
     */
    public void setPrimaryRestriction(boolean on) {
        for (String key : PRIMARY) {
            set(key, on);
        }
    }

    /** The bluetooth switch. */
    public void setSecondaryRestriction(boolean on) {
        set(UserManager.DISALLOW_BLUETOOTH, on);
    }

    /**
     * on true adds the restriction and false clears it. Clearing a key that was never added goes
     * through the same clear call.
     */
    private void set(String key, boolean on) {
        if (on) {
            addRestriction(key);
        } else {
            clearRestriction(key);
        }
    }
}
