package app.listeners;

import app.core.Logger;
import app.update.AppEntry;
import ir.norsavia.fg.ui.ActivityApplications;

import java.util.List;

import java9.util.function.BiConsumer;

public final class AppsRefreshConsumer implements BiConsumer<List<AppEntry>, Throwable> {
    public final ActivityApplications activity;

    public AppsRefreshConsumer(ActivityApplications activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<AppEntry> apps, Throwable error) {
        activity.binding.loadingView.stop();
        if (error != null) {
            Logger.forest.error(error);
            return;
        }
        activity.adapter.apps = apps;
        activity.adapter.notifyDataSetChanged();
    }
}
