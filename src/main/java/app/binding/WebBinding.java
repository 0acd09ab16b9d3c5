/*
 * Builds the web screen binding. mapBindings fills a seven-slot array, with the root at 0 and six
 * views at their viewIds slots. The private constructor passes them to WebBase in that class's
 * parameter order. No variables exist, so the dirty flag only marks a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import ir.norsavia.fg.R;

public class WebBinding extends WebBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout rootLayout;



    public WebBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is one past the largest index in viewIds, 6, leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in WebBase order, not slot order: pnlHead from 2, progressBar from 5,
        // titleBar from 3, txtAlert from 1, txtTitle from 4 and webView from 6.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[2], (ProgressBar)bindings[5], (LinearLayout)bindings[3], (TextView)bindings[1], (TextView)bindings[4], (WebView)bindings[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One flag set until executeBindings() clears it, under the lock hasPendingBindings() also
        // takes.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIds.put(R.id.txtAlert, 1);
        viewIds.put(R.id.pnl_head, 2);
        viewIds.put(R.id.titleBar, 3);
        viewIds.put(R.id.txtTitle, 4);
        viewIds.put(R.id.progressBar, 5);
        viewIds.put(R.id.webView, 6);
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
        // The rebind request is made outside the lock, after the flag is set.
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
