/*
 * Each click builds a new view intent for one hard-coded address and ignores the clicked view;
 * ActivityAbout.startActivitySafely decides how a failed launch is treated.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.norsavia.fg.ui.ActivityAbout;

import java.util.Objects;

/**
 * Opens a fixed web address through the activity's startActivitySafely, using an ACTION_VIEW intent.
 */
public final class OpenWebsiteClickListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public OpenWebsiteClickListener(ActivityAbout activityAbout) {
        this.activity = activityAbout;
    }

    @Override
    public final void onClick(View view) {
        ActivityAbout activityAbout = this.activity;
        // Throws a NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activityAbout);
        activityAbout.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse("https://sapp.ir/sample_channel")));
    }
}
