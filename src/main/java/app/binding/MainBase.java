/*
 * Holds the main screen's menu rows, login/register button, switch, control panel, rounded text,
 * and status and username texts as final view references. The references are assigned once from
 * constructor arguments that a subclass looks up in the inflated layout. Because every field is
 * final, the views are fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import ir.norsavia.fg.libs.SwitchButton;
import ir.norsavia.fg.libs.roundtextview.RoundTextView;

public abstract class MainBase extends ViewDataBinding {
    public final LinearLayout aboutButton;

    public final LinearLayout applicationsButton;

    /**
     * A SwitchButton from the app's own libs package, not an Android Switch.
     */
    public final SwitchButton switchButton;

    public final LinearLayout helpButton;

    /**
     * An AppCompatButton, unlike the LinearLayout rows used for the other menu entries.
     */
    public final AppCompatButton loginRegisterButton;

    public final LinearLayout networkButton;

    public final LinearLayout settingsButton;

    public final LinearLayout timingButton;

    public final LinearLayout controlPanel;

    public final RoundTextView roundText;

    public final TextView statusText;

    public final TextView usernameText;

    /**
     * Some field names differ from the layout ids. btnEnableNorsavia becomes switchButton and
     * txtPhone becomes roundText.
     */
    public MainBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnAbout, LinearLayout btnApplications, SwitchButton btnEnableNorsavia, LinearLayout btnHelp, AppCompatButton btnLoginRegister, LinearLayout btnNetwork, LinearLayout btnSettings, LinearLayout btnTiming, LinearLayout controlPanel, RelativeLayout pnlHead, LinearLayout titleBar, RoundTextView txtPhone, TextView txtStatus, TextView txtTitle, TextView txtUsername, TextView txtVersion) {
        // pnlHead, titleBar, txtTitle and txtVersion are received but not stored, so only twelve
        // of the sixteen views get fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutButton = btnAbout;
        this.applicationsButton = btnApplications;
        this.switchButton = btnEnableNorsavia;
        this.helpButton = btnHelp;
        this.loginRegisterButton = btnLoginRegister;
        this.networkButton = btnNetwork;
        this.settingsButton = btnSettings;
        this.timingButton = btnTiming;
        this.controlPanel = controlPanel;
        this.roundText = txtPhone;
        this.statusText = txtStatus;
        this.usernameText = txtUsername;
    }
}
