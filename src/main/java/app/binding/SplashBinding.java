package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.BindingComponent;
import ir.norsavia.fg.R;

public class SplashBinding extends SplashBindingBase  {
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public SplashBinding(BindingComponent bindingComponent, View root) {
        // There is no viewIndexMap: a null map and a length of 1 hold only the root at index 0.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 1,null));
    }

    private SplashBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is a ConstraintLayout, so this cast fails if the layout's root type changes.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1;
        }
        j();
    }

    @Override
    public void b() {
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
