/*
 * Settings screen for the passcode and for deactivation. A preference drives the passcode switch
 * and the change button, and the deactivate controls are shown only to a device owner. The
 * listeners receive this activity, and clearAppData and showConfirmDialog are public so code
 * holding it can call them. The screen closes unless opened with "parent" set to "home", and
 * onStart reroutes through the splash screen while HamGuard reports active.
 */
package ir.norsavia.fg.ui;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import app.binding.PasscodeDialogBinding;
import app.binding.PassCodeSettingsBindingBase;
import app.listeners.BaseLocalizedActivity;
import app.listeners.EnableSwitchAndDismissListener;
import app.listeners.OpenSettingsDialogListener;
import app.listeners.PasswordConfirmListener;
import app.listeners.PasswordToggleCheckedChangeListener;
import app.listeners.WarningClickListener;
import app.core.AppUtils;
import app.core.Logger;
import app.core.PrefsStore;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

public class ActivitySettings extends BaseLocalizedActivity {
    public PassCodeSettingsBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PassCodeSettingsBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_settings);

        // One preference sets both controls, so the change button is usable only while the
        // passcode is on. The switch listener is attached after setChecked, so this initial state
        // does not trigger it.
        boolean enabled = PrefsStore.getBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, false);

        binding.changePassCodeButton.setEnabled(enabled);
        binding.enablePassCodeSwitch.setChecked(enabled);
        binding.enablePassCodeSwitch.setOnCheckedChangeListener(new PasswordToggleCheckedChangeListener(this));
        binding.changePassCodeButton.setOnClickListener(new OpenSettingsDialogListener(this));

        binding.deactiveButton.setOnClickListener(new WarningClickListener(this));
        // INVISIBLE hides the deactivate text and button but keeps their space in the layout.
        if (!AppUtils.isDeviceOwner()) {
            binding.deactiveText.setVisibility(View.INVISIBLE);
            binding.deactiveButton.setVisibility(View.INVISIBLE);
        }

        String parent = getIntent().getStringExtra("parent");
        if (parent == null || !parent.equals("home")) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (HamGuard.isActive()) {
            startActivity(new Intent(this, ActivitySplash.class));
            finish();
        }
    }

    /**
     * Each step has its own try, so a failure while dropping device-owner status still lets the
     * data wipe run. clearApplicationUserData removes all of this app's data, and
     * finishAndRemoveTask followed by System.exit(0) then ends the task and the process.
     */
    public final void clearAppData() {
        try {
            if (AppUtils.isDeviceOwner()) {
                DevicePolicyManager dpm = (DevicePolicyManager)
                        getSystemService(Context.DEVICE_POLICY_SERVICE);
                dpm.clearDeviceOwnerApp(getPackageName());
            }
        } catch (Exception ex) {
            Logger.forest.debug("crash in clear safeapp-> " + ex.getMessage(), new Object[0]);
        }
        try {
            ActivityManager act = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            boolean res = act.clearApplicationUserData();
            Logger.forest.debug("clear app data-> " + res, new Object[0]);
        } catch (Exception ex) {
            Logger.forest.debug("crash in clear-> " + ex.getMessage(), new Object[0]);
        }

        finishAndRemoveTask();
        System.exit(0);
    }

    /**
     * Both passcode-entry and confirm sections are hidden, leaving only the rest of the dialog
     * layout visible. true wraps the custom view in a scroll view.
     */
    public final void showConfirmDialog(boolean fromDeactivate) {
        PasscodeDialogBinding b = PasscodeDialogBinding.
                inflate(LayoutInflater.from(this), null, false);

        b.passcodeLayout.setVisibility(View.GONE);
        b.confirmLayout.setVisibility(View.GONE);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(b.getRoot(), true);

        Typeface tMedium = HamGuard.getMediumTypeface();
        Typeface tRegular = HamGuard.getRegularTypeface();
        builder.mediumFont = tMedium;
        builder.regularFont = tRegular;

        // The dialog is created before the buttons are wired so that both listeners can be given
        // it. The OK listener also receives the binding and the fromDeactivate flag.
        final MaterialDialog md = new MaterialDialog(builder);
        b.okButton.setOnClickListener(new PasswordConfirmListener(this, b, md, fromDeactivate));
        b.cancelButton.setOnClickListener(new EnableSwitchAndDismissListener(this, md));
        md.show();
    }

    public static final int DEFAULT_VALUE = 0;

}
