/*
 * Click handler on the about screen that opens the app's website through an ACTION_VIEW intent and
 * the activity's startActivitySafely.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.norsavia.fg.ui.ActivityAbout;

public final class WebsiteClickListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public WebsiteClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Setting the URI with setData after construction has the same effect as passing it to the
        // constructor, as the channel link does.
        intent.setData(Uri.parse("https://app.example"));
        activity.startActivitySafely(intent);
    }
}
