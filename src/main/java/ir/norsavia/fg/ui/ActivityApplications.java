/*
 * Lists installed apps with a check per app and adds two restriction switches backed by PrefsStore
 * and a shared UserRestrictions. onCreate continues only when launched with parent "home". In that
 * case it loads the list asynchronously through AppsSyncSupplier and AppsRefreshConsumer; any
 * other launch finishes immediately. Checking an app stores its flag at once and, for device owner
 * with protection enabled, applies it through HamGuard's manager. onStart first redirects to
 * splash when HamGuard is active, then, for non-owners, asks for usage access and after that for
 * overlay permission.
 */
package ir.norsavia.fg.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;

import app.binding.SettingsBase;
import app.core.AppUtils;
import app.core.PrefsStore;
import app.listeners.AppsRefreshConsumer;
import app.listeners.AppsSyncSupplier;
import app.listeners.ApplicationsCheckedChangeListener;
import app.listeners.BaseLocalizedActivity;
import app.listeners.FinishActivityDialogListener;
import app.listeners.OpenUsageAccessListener;
import app.listeners.RequestOverlayPermissionListener;
import app.listeners.SettingsCheckListener;
import app.ui.handlers.v2.AppListAdapter;
import app.policy.UserRestrictions;
import app.update.AppEntry;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

/**
 * Receives item checks from the adapter, because onCreate sets adapter.listener to this activity.
 */
public class ActivityApplications extends BaseLocalizedActivity implements AppListAdapter.ItemCheckListener {

    public AppListAdapter adapter;
    public SettingsBase binding;

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        // The entry is changed in place and written back at the same position in adapter.apps.
        AppEntry app = adapter.getApp(position);
        app.enabled = isChecked;
        adapter.apps.set(position, app);
        // The stored flag is the inverse of enabled: checking an app stores false and unchecking
        // it stores true.
        PrefsStore.setPackageFlag(app.packageName, !app.enabled);
        // The change is applied at once only when protection is enabled and this app is device
        // owner; otherwise it lives only in preferences.
        if(PrefsStore.isEnabled() && AppUtils.isDeviceOwner()) {
            HamGuard.getManager().setPackageEnabled(app.packageName, app.enabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1002 shows a toast that reports, from Settings.canDrawOverlays, whether the
        // permission was given; the toast appears only when isAtLeastQ holds.
        if (requestCode == 1002) {

            // lets see if user gave us the permission or not
            if(AppUtils.isAtLeastQ()) {
                if (Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "دسترسی لازم به همدار داده شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "دسترسی لازم به همدار داده نشده است", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_applications);
        binding.titleText.setText(R.string.title_apps);

        adapter = new AppListAdapter(false);
        // Stable ids let the RecyclerView match rows across updates by id rather than by position.
        adapter.setHasStableIds(true);
        adapter.listener = this;
        binding.appsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.appsList.setAdapter(adapter);

        // A single UserRestrictions instance serves both switch listeners.
        UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());

        // Both switches start from stored preferences and default to off when nothing is stored.
        boolean appsEnabled = PrefsStore.getBooleanPref(PrefsStore.KEY_PRIMARY_RESTRICTION, false);
        binding.appsSwitch.setChecked(appsEnabled);
        binding.appsSwitch.setOnCheckedChangeListener(new ApplicationsCheckedChangeListener(this, restrictions));

        boolean bluetoothOn = PrefsStore.getBooleanPref(PrefsStore.KEY_SECONDARY_RESTRICTION, false);
        binding.bluetoothSwitch.setChecked(bluetoothOn);
        binding.bluetoothSwitch.setOnCheckedChangeListener(new SettingsCheckListener(restrictions));
        // The second switch is hidden unless this app is device owner, but its saved state and
        // listener are still set.
        binding.bluetoothSwitch.setVisibility(AppUtils.isDeviceOwner() ? View.VISIBLE : View.GONE);

        // A missing extra or any value other than "home" finishes the activity without loading
        // anything.
        String parent = getIntent().getStringExtra("parent");
        if (parent != null && parent.equals("home")) {
            // The loading view starts before the async sync; AppsRefreshConsumer is handed this
            // activity.
            binding.loadingView.start();
            HamGuard.getExecutor().supplyAsync(new AppsSyncSupplier(this))
                    .whenComplete(new AppsRefreshConsumer(this));
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redirects to splash while HamGuard is active; the permission checks below run only
        // otherwise, and only for non-owners.
        if (HamGuard.isActive()) {
            Intent intent = new Intent(this, ActivitySplash.class);
            startActivity(intent);
            finish();
        } else if(!AppUtils.isDeviceOwner()) {
            // if user does not have usage permission then show permission requester dialog
            boolean granted = false;
            // A null AppOpsManager leaves granted false, which shows the usage access dialog.
            AppOpsManager appOps = (AppOpsManager) HamGuard.getContext().getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null) {
                int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        Process.myUid(), HamGuard.getContext().getPackageName());
                // Only MODE_ALLOWED counts as granted; MODE_DEFAULT or MODE_IGNORED both lead to
                // the dialog.
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }

            // The dialog cannot be dismissed. Its positive button opens usage access and its
            // negative button finishes the activity. Because onStart runs again after returning,
            // the check repeats until access is given.
            if (!granted) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityApplications.this);
                builder.title = "توجه";
                builder.content("جهت استفاده از قسمت کنترل برنامه بایست دسترسی لازم به برنامه داده شود. لطفا با زدن تایید در صفحه باز شده در لیست نمایش داده شده برنامه همدار را یافته و دسترسی لازم را برای آن فعال کنید");
                Typeface typeface = HamGuard.getMediumTypeface();
                Typeface tfRegular = HamGuard.getRegularTypeface();
                builder.mediumFont = typeface;
                builder.regularFont = tfRegular;
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.autoDismiss = false;
                builder.canceledOnTouchOutside = false;
                builder.positiveText = "تایید";
                builder.negativeText = "بعدا";
                builder.positiveColor(AppUtils.getColorCompat(R.color.colorPrimaryDark));
                builder.onPositiveCallback = new OpenUsageAccessListener(this);
                builder.onNegativeCallback = new FinishActivityDialogListener(ActivityApplications.this);
                MaterialDialog dialog = new MaterialDialog(builder);
                dialog.show();
            } else if(!AppUtils.isDeviceOwner() && AppUtils.isAtLeastQ() && !Settings.canDrawOverlays(this)) {
                // usage access is granted, ask for the draw over other apps permission if it is missing
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityApplications.this);
                builder.title = "توجه";
                builder.content("همدار برای داشتن عملکردی بهتر نیازمند دسترسی ترسیم بروی دیگر برنامه ها است. " +
                        "لطفا با زدن دکمه تایید در صفحه باز شده این دسترسی را به برنامه دهید.");
                Typeface typeface = HamGuard.getMediumTypeface();
                Typeface tfRegular = HamGuard.getRegularTypeface();
                builder.mediumFont = typeface;
                builder.regularFont = tfRegular;
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.autoDismiss = false;
                builder.canceledOnTouchOutside = false;
                builder.positiveText = "تایید";
                builder.negativeText = "بعدا";
                builder.positiveColor(AppUtils.getColorCompat(R.color.colorPrimaryDark));
                // At most one of the two dialogs appears per start, since overlay permission is
                // asked for only after usage access is granted.
                builder.onPositiveCallback = new RequestOverlayPermissionListener(this);
                builder.onNegativeCallback = new FinishActivityDialogListener(ActivityApplications.this);
                MaterialDialog dialog = new MaterialDialog(builder);
                dialog.show();
            }
        }

    }

}
