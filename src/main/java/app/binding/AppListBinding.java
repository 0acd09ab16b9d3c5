/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView and a LoadingView. The public
 * constructor maps the view tree into a three-slot array using viewIndexMap. The private
 * constructor casts each slot and hands the two child views to AppListBindingBase. One dirty flag,
 * read and written only under the instance lock, is set by construction and by invalidateAll(),
 * each followed by requestRebind(). executeBindings() clears it, and hasPendingBindings() reports
 * whether it is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import ir.norsavia.fg.R;

public class AppListBinding extends AppListBindingBase  {
    // view id -> index in the mapped bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    /**
     * The initializer runs right after the superclass constructor returns, and the constructor
     * body then overwrites it with 1. Any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout rootLayout;


    public AppListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 is one more than the highest index in viewIndexMap, because slot 0 holds the
        // root. The index values 1 and 2 must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }
    static
    {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.lstApps, 1);
        viewIndexMap.put(R.id.loadingView, 2);
    }

    private AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to LoadingView and slot 1 to RecyclerView; a view of any other type in
        // either slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.github.loadingview.LoadingView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can later be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty under the same lock that executeBindings() and
        // hasPendingBindings() use.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so running the bindings only clears the flag.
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
