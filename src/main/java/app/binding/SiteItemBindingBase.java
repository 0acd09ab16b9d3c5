/*
 * Keeps the delete image, enable check box, item name text and URL text of a site row as public
 * final fields. ViewDataBinding is constructed with the component, root and field count, then the
 * four fields are set once. The two label text views passed in are not stored.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SiteItemBindingBase extends ViewDataBinding {
      public static final int defaultFlags=0;
    public final android.widget.ImageView deleteButton;
    public final android.widget.CheckBox enableCheckBox;
    public final android.widget.TextView itemNameText;
    public final android.widget.TextView urlText;


    public SiteItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView deleteButton
        , android.widget.CheckBox enableCheckBox
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView itemNameText
        , android.widget.TextView urlText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.enableCheckBox = enableCheckBox;
        this.itemNameText = itemNameText;
        this.urlText = urlText;
    }

}
