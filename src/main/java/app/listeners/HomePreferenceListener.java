/*
 * Keeps the home screen's status text and switch in step with the "enabled" preference. On each
 * shared-preference change it ignores other keys, rereads the value and updates both views.
 */
package app.listeners;

import android.content.SharedPreferences;

import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityHome;

public final class HomePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ActivityHome activity;

    public HomePreferenceListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (s.equals("enabled")) {
            // The value is read again from the activity's prefs instead of being taken from the
            // callback, and it defaults to false when the key is absent.
            boolean enabled = activity.prefs.getBoolean("enabled", false);
            activity.binding.statusText.setText(activity.getString(enabled ? R.string.active : R.string.deactive));
            activity.binding.switchButton.setChecked(enabled);
        }
    }
}
