/*
 * Counts dismissed pages of the home screen's showcase tutorial in the tutorialStep counter kept
 * on ActivityHome. When the count reaches 5, it records in the given preferences that the tutorial
 * is no longer needed. It then ends the tutorial and starts the app with the openApp flag captured
 * at construction.
 */
package app.listeners;

import android.content.SharedPreferences;

import ir.norsavia.fg.ui.ActivityHome;
import app.core.Logger;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class TutorialPageListener implements MaterialShowcaseSequence.OnSequenceItemDismissedListener {
    public final ActivityHome activity;
    public final boolean openApp;
    public final SharedPreferences prefs;

    public TutorialPageListener(ActivityHome activityHome, SharedPreferences sharedPreferences, boolean z) {
        this.activity = activityHome;
        this.prefs = sharedPreferences;
        this.openApp = z;
    }

    @Override
    public final void onDismiss(MaterialShowcaseView page, int i) {
        ActivityHome activityHome = this.activity;
        SharedPreferences sharedPreferences = this.prefs;
        boolean z = this.openApp;
        int i2 = activityHome.tutorialStep + 1;
        activityHome.tutorialStep = i2;
        // The equality test fires once: if the counter starts at 0, the fifth dismissal makes it
        // 5, and a later dismissal would make it 6 and skip this block.
        if (i2 == 5) {
            sharedPreferences.edit().putBoolean("app_need_tutorial", false).apply();
            activityHome.finishTutorial();
            Logger.forest.debug("tutorial finished start app...", new Object[0]);
            activityHome.startApp(z);
        }
        Logger.forest.debug("in position " + i, new Object[0]);
    }
}
