/*
 * Builds the settings screen binding. mapBindings fills an eight-slot array, with the root at 0
 * and the seven views at the slots viewIds assigns. The private constructor casts them into
 * SettingsBase's parameter order. The layout has no variables, so the dirty flag only marks a
 * pending rebind: the constructor and invalidateAll set it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.loadingview.LoadingView;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class SettingsBinding extends SettingsBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;



    public SettingsBinding(DataBindingComponent bindingComponent1, View root) {
        // 8 is one past the largest viewIds index, 7, so slot 0 stays free for the root.
        this(bindingComponent1, root, ViewDataBinding.mapBindings(bindingComponent1, root, 8, null, viewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base class. btnBluetooth (slot 5) and btnManageApps (slot 6) come
        // first, then loadingView from slot 1 and lstApps from slot 7, then the header views from
        // slots 2 to 4.
        super(bindingComponent, root, 0, (Switch)bindings[5], (Switch)bindings[6], (LoadingView)bindings[1], (RecyclerView)bindings[7], (RelativeLayout)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One flag set until executeBindings() runs. The same lock guards executeBindings() and
        // hasPendingBindings().
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.loadingView, 1);
        viewIds.put(R.id.pnl_head, 2);
        viewIds.put(R.id.titleBar, 3);
        viewIds.put(R.id.txtTitle, 4);
        viewIds.put(R.id.btnBluetooth, 5);
        viewIds.put(R.id.btnManageApps, 6);
        viewIds.put(R.id.lstApps, 7);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    /**
     * No fields are observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
