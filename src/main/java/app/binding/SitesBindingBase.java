/*
 * Keeps the add button and, for each of the user, Iran and other site groups, its clickable
 * header, image and list container as public final fields, ten in all. ViewDataBinding is
 * constructed first with the binding component, root view and field count, then the fields are
 * assigned once. The head layout, scroll view and text view are parameters too, but no field holds
 * them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SitesBindingBase extends ViewDataBinding {

    public final android.widget.ImageView addSiteButton;
    public final android.widget.LinearLayout iranSitesButton;
    public final android.widget.LinearLayout otherSitesButton;
    public final android.widget.LinearLayout userSitesButton;
    public final android.widget.ImageView iranSiteImage;
    public final android.widget.ImageView otherSiteImage;
    public final android.widget.ImageView userSiteImage;
    public final android.widget.LinearLayout iranSitesList;
    public final android.widget.LinearLayout otherSitesList;
    public final android.widget.LinearLayout userSitesList;


    /**
     * Parameters run by role across groups: buttons, then the head, then images, then lists, each
     * group in Iran, other, user order. Two LinearLayouts from different groups passed in swapped
     * positions would still compile.
     */
    public SitesBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView addSiteButton
        , android.widget.LinearLayout iranSitesButton
        , android.widget.LinearLayout otherSitesButton
        , android.widget.LinearLayout userSitesButton
        , android.widget.LinearLayout head
        , android.widget.ImageView iranSiteImage
        , android.widget.ImageView otherSiteImage
        , android.widget.ImageView userSiteImage
        , android.widget.LinearLayout iranSitesList
        , android.widget.LinearLayout otherSitesList
        , android.widget.LinearLayout userSitesList
        , android.widget.ScrollView sitesList
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addSiteButton = addSiteButton;
        this.iranSitesButton = iranSitesButton;
        this.otherSitesButton = otherSitesButton;
        this.userSitesButton = userSitesButton;
        this.iranSiteImage = iranSiteImage;
        this.otherSiteImage = otherSiteImage;
        this.userSiteImage = userSiteImage;
        this.iranSitesList = iranSitesList;
        this.otherSitesList = otherSitesList;
        this.userSitesList = userSitesList;
    }

}
