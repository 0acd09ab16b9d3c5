/*
 * Declares the About screen's binding base, holding final references to eight image and row
 * buttons, the update button and the version text. A subclass resolves the views from the inflated
 * layout and passes them to the constructor, which assigns each field once. The fields never
 * change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBase extends ViewDataBinding {
    public final ImageView baleButton;

    public final ImageView igapButton;

    public final ImageView instagramButton;

    public final LinearLayout siteButton;

    public final ImageView soroshButton;

    public final ImageView telegramButton;

    public final Button updateButton;

    public final ImageView whatsAppButton;

    public final TextView versionText;

    /**
     * Receives nineteen views but keeps only nine. imageView2 through imageView4, pnlHead, the
     * four numbered text views, titleBar and txtTitle are received and not stored, so code that
     * needs them must look them up from the root.
     */
    public AboutBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView baleButton, ImageView igapButton, ImageView instagramButton, LinearLayout siteButton, ImageView soroshButton, ImageView telegramButton, Button updateButton, ImageView whatsAppButton, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout pnlHead, TextView textView10, TextView textView11, TextView textView5, TextView textView9, LinearLayout titleBar, TextView txtTitle, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baleButton = baleButton;
        this.igapButton = igapButton;
        this.instagramButton = instagramButton;
        this.siteButton = siteButton;
        this.soroshButton = soroshButton;
        this.telegramButton = telegramButton;
        this.updateButton = updateButton;
        this.whatsAppButton = whatsAppButton;
        this.versionText = versionText;
    }
}
