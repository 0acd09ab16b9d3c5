package app.policy;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import java.util.Collections;

/** Package look-ups, and (as device owner) hiding and protecting packages. */
public class PackagesManager {
    /** System apps whose package PackagesManager resolves; the name is used when nothing resolves. */
    public enum PackageRole {
        Installer("com.android.packageinstaller"), Settings("com.android.settings");

        final String fallback;

        PackageRole(String fallback) {
            this.fallback = fallback;
        }
    }

    public final Context context;
    public final ComponentName admin;

    public PackagesManager(Context context, ComponentName admin) {
        this.context = context;
        this.admin = admin;
    }

    private DevicePolicyManager policyManager() {
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    /** The package of the app that installs APKs, or of the system settings. */
    public String resolvePackage(PackageRole role) {
        Intent intent = role == PackageRole.Installer
                ? new Intent(Intent.ACTION_INSTALL_PACKAGE).setDataAndType(Uri.parse("file:///app.apk"), "application/vnd.android.package-archive")
                : new Intent(Settings.ACTION_SETTINGS);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null ? info.activityInfo.packageName : role.fallback;
    }

    /** Hides (disabled) or shows the package again. */
    public void setPackageEnabled(String pkg, boolean enabled) {
        policyManager().setApplicationHidden(admin, pkg, !enabled);
    }

    /** Keeps the user from force-stopping the package or clearing its data. */
    public void protectPackage(String pkg) {
        policyManager().setUserControlDisabledPackages(admin, Collections.singletonList(pkg));
    }

    public PackageInfo getPackageInfoOrNull(String pkg, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isPackageInstalled(String pkg) {
        return getPackageInfoOrNull(pkg, 0) != null;
    }
}
