/*
 * Holds the loading indicator and recycler view of the app list layout as public final fields.
 * They are set once in the constructor, after ViewDataBinding is initialized with the component,
 * root and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppListBindingBase extends ViewDataBinding {

    public final com.github.loadingview.LoadingView loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public AppListBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.github.loadingview.LoadingView loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

}
