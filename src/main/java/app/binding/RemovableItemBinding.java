package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import e.k.c;

import ir.norsavia.fg.R;

public class RemovableItemBinding extends RemovableItemBase {
    public long dirtyFlags;

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final LinearLayout rootLayout;



    public RemovableItemBinding(c bindingComponent, View root) {
        // Three slots: the root at 0, txtName at 1 and btnRemove at 2.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 3, viewIds));
    }

    private RemovableItemBinding(c bindingComponent, View root, Object[] bindings) {
        // The button is slot 2 and the title is slot 1, passed in that order.
        super(bindingComponent, root, 0, (ImageButton)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves one flag set until b() clears it. The same lock is used by d().
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        j();
    }
    static {
        viewIds.put(R.id.txtName, 1);
        viewIds.put(R.id.btnRemove, 2);
    }

    @Override
    public void b() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return (this.dirtyFlags != 0L);
        }
    }
}
