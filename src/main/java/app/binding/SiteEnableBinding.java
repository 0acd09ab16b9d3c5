/*
 * Declares the typed view fields of a binding for a site-enable layout: an enable switch, the
 * start and end time texts, and the buttons that select each time. Each field is final and is set
 * once by the constructor, which a concrete binding calls with views mapped from the inflated
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SiteEnableBinding extends ViewDataBinding {
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final ImageView selectEndTimeButton;

  @NonNull
  public final ImageView selectStartTimeButton;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartTime;

  public SiteEnableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch enableSwitch, ImageView selectEndTimeButton, ImageView selectStartTimeButton,
      RelativeLayout pnlHead, TextView textView3, TextView textView4, LinearLayout titleBar,
      TextView txtEndTime, TextView txtStartTime, TextView txtTitle) {
    // _localFieldCount is handed to ViewDataBinding; the concrete binding in this package passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.enableSwitch = enableSwitch;
    this.selectEndTimeButton = selectEndTimeButton;
    this.selectStartTimeButton = selectStartTimeButton;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
  }
}
