package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.BindingComponent;
import ir.norsavia.fg.R;

public class MainTabsBinding extends MainTabsBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public MainTabsBinding(BindingComponent bindingComponent, View root) {
        // Length 6 covers indices 0 to 5. The root is at 0 and is not in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 6,viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.pnl_head, 1);
        viewIndexMap.put(R.id.titleBar, 2);
        viewIndexMap.put(R.id.txtTitle, 3);
        viewIndexMap.put(R.id.tabLayout, 4);
        viewIndexMap.put(R.id.viewPager, 5);
    }

    private MainTabsBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass lists pnlHead, tabLayout, titleBar, titleText and viewPager in that
        // order, so the indices go 1, 4, 2, 3, 5 rather than in map order.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1;
        }
        j();
    }

    @Override
    public void b() {
        // Clears every dirty bit at once. After this, d() returns false until something sets a bit
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

}
