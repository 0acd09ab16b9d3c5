/*
 * Binds the app list row. mapBindings collects the root and three views into a four-slot array
 * using viewIds, and the private constructor hands slots 1 to 3 to AppItemBase. The dirty flag
 * tracks only whether a rebind is pending, since the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class AppItemBinding extends AppItemBase {
    public long dirtyFlags;

    /**
     * Slot 0 is the root. appIcon, appName and appState take 1, 2 and 3, matching the casts in the
     * private constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final LinearLayout rootLayout;



    public AppItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private AppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (SwitchCompat)bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so the library can
        // retrieve it from the view later.
        root.setTag(R.id.dataBinding, this);
        // Starts with one flag set, so hasPendingBindings() is true until executeBindings() clears
        // it, all under one lock.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.appIcon, 1);
        viewIds.put(R.id.appName, 2);
        viewIds.put(R.id.appState, 3);
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all that marks the binding as up to date, because there are no
        // variables to write into the views.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
