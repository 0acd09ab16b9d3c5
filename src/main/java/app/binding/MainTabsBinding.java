/*
 * Binds a tabbed main screen rooted in a RelativeLayout: a head panel with title bar and title, a
 * TabLayout and a ViewPager. The public constructor fills a six-slot array from the view tree
 * using viewIndexMap. The private constructor casts each slot and passes them to
 * MainTabsBindingBase, which keeps the tabs, title text and pager. Construction and
 * invalidateAll() set the dirty flag to 1 and request a rebind, executeBindings() sets it back to
 * 0, and every access holds the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class MainTabsBinding extends MainTabsBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;


    public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 plus indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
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

    private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order: head 1, tabs 4,
        // title bar 2, title 3, pager 5.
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
        // Replaces the -1 initializer with 1, the same value invalidateAll() uses.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears every dirty bit at once. After this, hasPendingBindings() returns false until
        // something sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
