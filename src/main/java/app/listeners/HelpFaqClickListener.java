package app.listeners;

import android.view.View;

import ir.norsavia.fg.ui.ActivityHelp;

public final class HelpFaqClickListener implements View.OnClickListener {
    public final ActivityHelp activity;

    public HelpFaqClickListener(ActivityHelp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openUrl("https://app-site.example/student/help/faq/");
    }
}
