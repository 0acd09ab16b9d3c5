package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.norsavia.fg.ui.ActivityAbout;

public final class AboutIgapLinkListener implements View.OnClickListener {
    public final ActivityAbout activity;

    public AboutIgapLinkListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivitySafely(new Intent(Intent.ACTION_VIEW, Uri.parse("https://igap.net/sample_channel")));
    }
}
