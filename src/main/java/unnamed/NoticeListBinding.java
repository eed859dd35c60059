/*
 * Declares the public view handles of the activity_notice_list layout: an included toolbar
 * binding, a SmartRefreshLayout and a RecyclerView. It also provides the static factories that
 * return a binding for that layout. Each inflate overload ends in DataBindingUtil.inflate with
 * this layout id, and uses the default component when none is passed. Both bind overloads attach
 * to a view that was already inflated. A concrete subclass fills the final fields through the
 * protected constructor.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.common.widget.refreshlayout.SmartRefreshLayout;

public abstract class NoticeListBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final unnamed.ToolbarBinding toolbarBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected NoticeListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , unnamed.ToolbarBinding toolbarBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.toolbarBinding);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new tree is added to root or root only supplies layout
        // parameters. The cast fails with ClassCastException if the layout's binding is of another
        // type.
        return (NoticeListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quarinex.diandian.R.layout.activity_notice_list, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the new root gets no parent layout parameters and is returned
        // unattached.
        return (NoticeListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quarinex.diandian.R.layout.activity_notice_list, null, false, bindingComponent);
    }
    @NonNull
    public static NoticeListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoticeListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // For a view already inflated from activity_notice_list. The layout id tells the library
        // which binding class to create or return.
        return (NoticeListBinding)bind(bindingComponent, view, com.quarinex.diandian.R.layout.activity_notice_list);
    }
}
