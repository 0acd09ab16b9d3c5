/*
 * Dialog button handler that launches the Intent handed to it from ActivityHome for a result. The
 * Intent is built by the caller and only forwarded, so its contents decide what opens.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import ir.norsavia.fg.ui.ActivityHome;

public final class StartIntentClickListener implements DialogInterface.OnClickListener {
    public final ActivityHome activity;
    public final Intent prepare;

    public StartIntentClickListener(ActivityHome activity, Intent prepare) {
        this.activity = activity;
        this.prepare = prepare;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Request 1 is the VPN consent handled in ActivityHome.onActivityResult.
        activity.startActivityForResult(prepare, 1);
    }
}
