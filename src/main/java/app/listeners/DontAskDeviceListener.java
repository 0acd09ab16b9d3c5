package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class DontAskDeviceListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences prefs;

    public DontAskDeviceListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        prefs.edit().putBoolean("dontAskForDevice", checked).apply();
    }
}
