/*
 * Holds the settings screen's Bluetooth and app-management switches, its loading indicator, the
 * app list and the title text, each set once from constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.loadingview.LoadingView;

public abstract class SettingsBase extends ViewDataBinding {
    /**
     * A plain android.widget.Switch, unlike the SwitchCompat used in the app row binding.
     */
    public final Switch bluetoothSwitch;

    public final Switch appsSwitch;

    public final LoadingView loadingView;

    public final RecyclerView appsList;

    public final TextView titleText;

    /**
     * pnlHead and titleBar are received but not kept. txtTitle is stored as titleText.
     */
    public SettingsBase(Object _bindingComponent, View _root, int _localFieldCount, Switch bluetoothSwitch, Switch appsSwitch, LoadingView loadingView, RecyclerView appsList, RelativeLayout pnlHead, LinearLayout titleBar, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bluetoothSwitch = bluetoothSwitch;
        this.appsSwitch = appsSwitch;
        this.loadingView = loadingView;
        this.appsList = appsList;
        this.titleText = txtTitle;
    }
}
