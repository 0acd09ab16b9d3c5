/*
 * Routes the app at launch. It copies every extra whose key starts with "hmdr." into a map for
 * AppUtils.applyRemoteConfig, and switches the enabled launcher alias to match device-owner mode.
 * It then opens the passcode screen if a passcode is enabled, or clears the active flag and opens
 * home, and it finishes itself on both paths.
 */
package ir.norsavia.fg.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.ArrayMap;

import app.listeners.BaseLocalizedActivity;
import app.core.AppUtils;
import app.core.Logger;
import app.core.PrefsStore;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

public class ActivitySplash extends BaseLocalizedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Intent startIntent = getIntent();
        if (startIntent != null) {
            try {
                Bundle bundle = startIntent.getExtras();
                // The map is passed even when empty. getString yields null for non-string extras,
                // so a value can be null.
                ArrayMap<String, String> remoteConfigParams = new ArrayMap<>();

                if (bundle != null) {
                    for (String field : bundle.keySet()) {
                        String name = field;
                        if (name.startsWith("hmdr.")) {
                            String value = bundle.getString(field);
                            remoteConfigParams.put(name, value);
                        }
                    }
                }
                AppUtils.applyRemoteConfig(remoteConfigParams);
            } catch (Exception ex) {
                // Any failure while reading extras or applying the config is only logged, and
                // startup continues.
                Logger.forest.error(ex.getMessage(), new Object[0]);
            }
        }

        // enable the launcher alias that matches the device-owner mode
        boolean dOwner = AppUtils.isDeviceOwner();
        PackageManager pm = getPackageManager();
        ComponentName comp1 = new ComponentName(this, "ir.norsavia.fg.norsavia");
        ComponentName comp2 = new ComponentName(this, "ir.norsavia.fg.norsaviaPlus");
        // Settings change only when the wanted alias is not already enabled. The other alias is
        // disabled first, and DONT_KILL_APP keeps the running process alive through the switch.
        if (dOwner) {
            if (pm.getComponentEnabledSetting(comp2) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                pm.setComponentEnabledSetting(comp1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(comp2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        } else {
            if (pm.getComponentEnabledSetting(comp1) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                pm.setComponentEnabledSetting(comp2, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(comp1, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
        // On the passcode path setActive(false) is skipped and stays with whatever runs after the
        // passcode screen.
        if (PrefsStore.getBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, false)) {
            startActivity(new Intent(this, ActivityPasscode.class));
            finish();
            return;
        }
        HamGuard.setActive(false);
        startActivity(new Intent(this, ActivityHome.class));
        finish();
    }
}
