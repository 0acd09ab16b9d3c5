/*
 * Keeps the change-passcode button, deactivate button, enable switch and deactivation text of the
 * settings layout as public final fields. They are assigned once, after ViewDataBinding is
 * constructed with the component, root and field count. No field keeps the head panel, title bar
 * or title passed in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PassCodeSettingsBindingBase extends ViewDataBinding {

    public final android.widget.Button changePassCodeButton;
    public final android.widget.Button deactiveButton;
    public final android.widget.Switch enablePassCodeSwitch;
    public final android.widget.TextView deactiveText;


    public PassCodeSettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button changePassCodeButton
        , android.widget.Button deactiveButton
        , android.widget.Switch enablePassCodeSwitch
        , android.widget.RelativeLayout pnlHead
        , android.widget.LinearLayout titleBar
        , android.widget.TextView deactiveText
        , android.widget.TextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.changePassCodeButton = changePassCodeButton;
        this.deactiveButton = deactiveButton;
        this.enablePassCodeSwitch = enablePassCodeSwitch;
        this.deactiveText = deactiveText;
    }

}
