/*
 * Cancel button handler for the passcode screen. It marks the activity's passcode field with
 * PrefsStore.STATUS_CANCELED and then runs the activity's back action.
 */
package app.listeners;

import android.view.View;

import app.core.PrefsStore;
import ir.norsavia.fg.ui.ActivityPasscode;

public final class PasscodeCancelListener implements View.OnClickListener {
    public final ActivityPasscode activity;

    public PasscodeCancelListener(ActivityPasscode activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.passcode = PrefsStore.STATUS_CANCELED;
        activity.onBackPressed();
    }
}
