package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.MaterialDialog;

import app.data.site.ItemRecord;
import app.policy.UserRestrictions;

import ir.norsavia.fg.HamGuard;

import java.util.ArrayList;

/** Turns protection on and off and hands the allowed sites to the safe browser. */
public final class PolicyManager {
    private static PolicyManager instance;
    public Dialog dialog;

    public static synchronized PolicyManager getInstance() {
        if (instance == null) {
            instance = new PolicyManager();
        }
        return instance;
    }

    /** Applies (enable) or lifts the policies off the main thread, with a progress dialog over activity. */
    public void runSetup(Activity activity, boolean enable) {
        if (activity != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.content("لطفا صبر کنید ...");
            builder.progress(true, 0);
            builder.regularFont = HamGuard.getRegularTypeface();
            builder.mediumFont = HamGuard.getMediumTypeface();
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            dialog = new MaterialDialog(builder);
            dialog.show();
        }
        HamGuard.getExecutor().supplyAsync(new PolicyApplier(this, enable))
                .whenComplete(new ApplyPolicyCallback(this, enable));
    }

    /** Sends the enabled sites and the timed-lock state to the safe browser's service. */
    public void sync(boolean enable) {
        Context context = HamGuard.getContext();
        ArrayList<String> sites = new ArrayList<>();
        for (ItemRecord item : HamGuard.getDatabase().siteDao().getAllSites()) {
            if (item.enable) {
                sites.add(item.url);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("enabled", enable);
        bundle.putStringArrayList("sites", sites);
        bundle.putBoolean(PrefsStore.KEY_TIMING_ENABLED, PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, false));
        bundle.putLong(PrefsStore.KEY_LOCK_START_TIME, PrefsStore.getLongPref(PrefsStore.KEY_LOCK_START_TIME, 0));
        bundle.putLong(PrefsStore.KEY_LOCK_TIME, PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, 0));
        Intent intent = new Intent("org.chromium.chrome.browser.norsavia.INorsaviaService").setPackage(SignatureUtils.PRIMARY_KEY);
        context.bindService(intent, new ServiceBinder(bundle, context), Context.BIND_AUTO_CREATE);
    }

    /** Without the VPN, a device owner still keeps VPN and private-DNS settings out of the user's hands. */
    public void applyVpnAndDnsRestrictions() {
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        restrictions.addRestriction("no_config_vpn");
        if (AppUtils.supportsPrivateDns()) {
            restrictions.addRestriction("disallow_config_private_dns");
        }
    }

    /** Lets the app pin itself (ActivityTimeLock's startLockTask) without the user's consent. */
    public void startLockMode() {
        if (AppUtils.isDeviceOwner()) {
            DevicePolicyManager dpm = (DevicePolicyManager) HamGuard.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
            dpm.setLockTaskPackages(HamGuard.getAdminComponent(), new String[]{HamGuard.getContext().getPackageName()});
        }
    }

    /** Makes the home screen's "enabled" setting (status text, switch) follow the applied state. */
    public void refreshState() {
        PreferenceManager.getDefaultSharedPreferences(HamGuard.getContext()).edit()
                .putBoolean("enabled", PrefsStore.isEnabled()).apply();
    }

    public void notifyChanged(boolean enable) {
        sync(enable);
    }

    /** Lifts the VPN and private-DNS restrictions that enabling adds. */
    public void clearPolicies() {
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
        restrictions.clearRestriction("no_config_vpn");
        if (AppUtils.supportsPrivateDns()) {
            restrictions.clearRestriction("disallow_config_private_dns");
        }
    }
}
