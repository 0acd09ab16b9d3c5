/*
 * Holds the icon, name text and on/off switch of a list row layout, each set once by the subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AppItemBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ImageView iconView;

    public final TextView nameText;

    public final SwitchCompat stateSwitch;

    /**
     * The layout ids appIcon, appName and appState are stored as iconView, nameText and
     * stateSwitch.
     */
    public AppItemBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, TextView appName, SwitchCompat appState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = appIcon;
        this.nameText = appName;
        this.stateSwitch = appState;
    }
}
