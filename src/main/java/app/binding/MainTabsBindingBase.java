/*
 * Keeps the tab strip, title text and view pager of the main tabs layout as public final fields.
 * The head panel and title bar are constructor arguments too, but no field holds them.
 * ViewDataBinding is constructed first with the component, root and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainTabsBindingBase extends ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView titleText;
    public final androidx.viewpager.widget.ViewPager viewPager;


    public MainTabsBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout pnlHead
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.LinearLayout titleBar
        , android.widget.TextView titleText
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
