package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.norsavia.fg.ui.ActivityAbout;

public final class AboutInstagramLinkListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public AboutInstagramLinkListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/sample_channel")));
    }
}
