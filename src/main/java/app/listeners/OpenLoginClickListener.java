/*
 * Click handler that opens ActivityLogin from the given ActivityHome. It does not finish home, so
 * home stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import ir.norsavia.fg.ui.ActivityHome;
import ir.norsavia.fg.ui.ActivityLogin;

public final class OpenLoginClickListener implements View.OnClickListener {
    public final ActivityHome activity;

    public OpenLoginClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityLogin.class));
    }
}
