package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.core.PrefsStore;
import app.core.TaskRunner;
import app.update.AppEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Lists the launchable apps (one entry per package); enabled = not stored as blocked. */
public final class AppsSyncSupplier implements TaskRunner.Supplier<List<AppEntry>, RuntimeException> {
    public final Context activity;

    public AppsSyncSupplier(Context activity) {
        this.activity = activity;
    }

    @Override
    public final List<AppEntry> get() {
        PackageManager pm = activity.getPackageManager();
        Collection<String> blocked = PrefsStore.getPackages();
        Set<String> seen = new HashSet<>();
        seen.add(activity.getPackageName());
        List<AppEntry> apps = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Apps a device owner has hidden (locked) count as uninstalled: listed too, so they can be unlocked.
        for (ResolveInfo ri : pm.queryIntentActivities(launcher, PackageManager.MATCH_UNINSTALLED_PACKAGES)) {
            if (!seen.add(ri.activityInfo.packageName)) continue;
            AppEntry app = new AppEntry();
            app.packageName = ri.activityInfo.packageName;
            app.label = ri.loadLabel(pm);
            app.icon = ri.activityInfo.applicationInfo.icon;
            app.visible = true;
            app.enabled = !blocked.contains(app.packageName);
            apps.add(app);
        }
        apps.sort((a, b) -> a.label.toString().compareToIgnoreCase(b.label.toString()));
        return apps;
    }
}
