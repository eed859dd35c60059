/*
 * Exposes the views of the viewstub_dialog_seven layout as final fields filled once through the
 * protected constructor. They are an AppCompatTextView, two AppCompatImageViews, a
 * SlidingTabLayout and a HackyViewPager. The static inflate and bind methods pass the layout id to
 * DataBindingUtil, which returns the concrete binding for it. The shorter forms fill in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.tablayout.SlidingTabLayout;

public abstract class DialogSevenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  /**
   * tabLayout and viewPager are plain references; this class does not link the tabs to the pager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewPager;

  protected DialogSevenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleTv, AppCompatImageView leftImage,
      AppCompatImageView rightImage, SlidingTabLayout tabLayout, HackyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added under root; otherwise root only supplies
    // layout params.
    return DataBindingUtil.<DialogSevenBinding>inflate(inflater, R.layout.viewstub_dialog_seven, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the binding's root is returned unattached.
    return DataBindingUtil.<DialogSevenBinding>inflate(inflater, R.layout.viewstub_dialog_seven, null, false, bindingComponent);
  }

  @NonNull
  public static DialogSevenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSevenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the base result to this type for a view inflated from viewstub_dialog_seven.
    return (DialogSevenBinding)bind(bindingComponent, view, R.layout.viewstub_dialog_seven);
  }
}
