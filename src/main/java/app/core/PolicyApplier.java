/*
 * Runs on TaskRunner's executor to apply or lift the lock on the device, returning true when it
 * finishes; a thrown exception fails the future instead. It first persists the enable flag. When
 * enabling with device-owner rights, it protects this app's package, blocks VPN and, where
 * supported, private DNS configuration, and reapplies the two stored restriction switches. It also
 * disables every stored package and forces automatic time. Disabling clears PolicyManager's
 * policies, then with device-owner rights turns off both switches, re-enables the stored packages
 * and relaxes the time settings. Without device-owner rights, enabling only logs a message.
 */
package app.core;

import android.app.admin.DevicePolicyManager;
import android.provider.Settings;

import app.policy.UserRestrictions;

import ir.norsavia.fg.HamGuard;

import java.util.ArrayList;

public final class PolicyApplier implements TaskRunner.Supplier<Boolean, Throwable> {
  public final PolicyManager policy;
  public final boolean enable;

  @Override public final Boolean get() {
    // Saved before any policy call, so the stored flag changes even if a later step throws.
    PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, enable);
    if (enable) {
      if (AppUtils.isDeviceOwner()) {
        DevicePolicyManager systemService = (DevicePolicyManager) HamGuard.getContext().getSystemService("device_policy");
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        if (AppUtils.canProtectPackage()) {
          HamGuard.getManager().protectPackage(HamGuard.getContext().getPackageName());
        }
        if (AppUtils.supportsPrivateDns()) {
          String string = Settings.Global.getString(HamGuard.getContext().getContentResolver(),
              StringDecoder.decode(""));
          // The global setting is written only when it currently has a value that differs from the
          // one compared here; an absent setting is left alone.
          if (string != null && !string.equals(StringDecoder.decode(""))) {
            systemService.setGlobalSetting(HamGuard.getAdminComponent(), StringDecoder.decode(""), StringDecoder.decode(""));
          }
          restrictions.addRestriction("disallow_config_private_dns");
        }
        restrictions.addRestriction("no_config_vpn");
      }
      if (AppUtils.isDeviceOwner()) {
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        // Both switches are restored from preferences, defaulting to false, so enabling reapplies
        // the earlier choices rather than forcing both on.
        restrictions.setPrimaryRestriction(PrefsStore.getBooleanPref(PrefsStore.KEY_PRIMARY_RESTRICTION, false));
        restrictions.setSecondaryRestriction(PrefsStore.getBooleanPref(PrefsStore.KEY_SECONDARY_RESTRICTION, false));
        // Each stored package is disabled; an empty list disables none.
        for (String s : (ArrayList<String>) (ArrayList) PrefsStore.getPackages()) {
          HamGuard.getManager().setPackageEnabled(s, false);
        }
      }
      if (!AppUtils.isDeviceOwner()) {
        String msg = StringDecoder.decode("");
        Logger.forest.debug(msg);
      } else {
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        DevicePolicyManager systemService = (DevicePolicyManager) HamGuard.getContext().getSystemService("device_policy");
        if (AppUtils.supportsDateTimeRestriction()) {
          restrictions.addRestriction("no_config_date_time");
        }
        // Exactly one of these two branches runs, since the second tests the negation of the
        // first: the newer auto-time calls where supported, otherwise setAutoTimeRequired.
        if (AppUtils.supportsAutoTimeApi()) {
          systemService.setAutoTimeEnabled(HamGuard.getAdminComponent(), true);
          systemService.setAutoTimeZoneEnabled(HamGuard.getAdminComponent(), true);
        }
        if (!AppUtils.supportsAutoTimeApi()) {
          systemService.setAutoTimeRequired(HamGuard.getAdminComponent(), true);
        }
        systemService.setGlobalSetting(HamGuard.getAdminComponent(), StringDecoder.decode(""), StringDecoder.decode(""));
        systemService.setGlobalSetting(HamGuard.getAdminComponent(), StringDecoder.decode(""), StringDecoder.decode(""));
      }
    } else {
      // Runs whether or not the app is device owner, before any device-owner-only reversal.
      policy.clearPolicies();
      if (AppUtils.isDeviceOwner()) {
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        restrictions.setPrimaryRestriction(false);
        restrictions.setSecondaryRestriction(false);
        // Re-enables every stored package, mirroring the loop in the enable branch.
        for (String s : (ArrayList<String>) (ArrayList) PrefsStore.getPackages()) {
          HamGuard.getManager().setPackageEnabled(s, true);
        }
      }
      if (AppUtils.isDeviceOwner()) {
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        DevicePolicyManager systemService = (DevicePolicyManager) HamGuard.getContext().getSystemService("device_policy");
        if (AppUtils.supportsDateTimeRestriction()) {
          restrictions.clearRestriction("no_config_date_time");
        }
        if (AppUtils.supportsAutoTimeApi()) {
          systemService.setAutoTimeEnabled(HamGuard.getAdminComponent(), false);
          systemService.setAutoTimeZoneEnabled(HamGuard.getAdminComponent(), false);
        }
        if (!AppUtils.supportsAutoTimeApi()) {
          systemService.setAutoTimeRequired(HamGuard.getAdminComponent(), false);
        }
      }
    }
    // The value is always true; failures reach the caller only as exceptions, which
    // SupplierRunnable turns into an exceptional future.
    return Boolean.TRUE;
  }

  public PolicyApplier(final PolicyManager policy, final boolean enable) {
    this.policy = policy;
    this.enable = enable;
  }
}
