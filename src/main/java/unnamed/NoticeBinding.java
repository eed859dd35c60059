/*
 * Base binding for the notice layout, with its toolbar binding, list and refresh layout as final
 * fields filled by a subclass's constructor. The static inflate and bind methods pass the layout
 * id to DataBindingUtil. They use the default binding component when none is given.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.activity_notice: the included toolbar and the refreshable notice list.
 */
public abstract class NoticeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its table of
   * observed local fields.
   */
  protected NoticeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      ToolbarBinding toolbar,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds app-wide, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<NoticeBinding>inflate(inflater, R.layout.activity_notice, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a view
    // hierarchy.
    return DataBindingUtil.<NoticeBinding>inflate(inflater, R.layout.activity_notice, null, false, bindingComponent);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_notice inflation.
   */
  @NonNull
  public static NoticeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (NoticeBinding)bind(bindingComponent, view, R.layout.activity_notice);
  }
}
