/*
 * Typed entry points and view fields for fragment_segment_tab_vp_layout. The inflate overloads
 * without a component fill in DataBindingUtil's default component and forward to
 * DataBindingUtil.inflate with this layout id; the bind overloads end in the base class bind for a
 * tree that is already inflated. The five final fields are assigned once in the constructor from
 * views that the subclass found while mapping the tree, so callers use them directly instead of
 * calling findViewById.
 */
package com.module.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.base.R;
import com.module.common.view.HackyViewPager;
import com.module.common.widget.superview.SuperButton;
import com.module.common.widget.tablayout.SegmentTabLayout;

/**
 * Holds the views of R.layout.fragment_segment_tab_vp_layout: the header row with the segment tabs, and the pager.
 */
public abstract class FragmentSegmentTabVpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HackyViewPager hackyViewpager;

  @NonNull
  public final AppCompatTextView leftActv;

  @NonNull
  public final AppCompatTextView rightActv;

  @NonNull
  public final SegmentTabLayout segmentTablayout;

  @NonNull
  public final SuperButton superbutton;

  /**
   * Parameters come in field-name order, not in the order of the views in the layout; the Impl
   * passes slots 5, 1, 3, 2 and 4 to line them up.
   */
  protected FragmentSegmentTabVpLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      HackyViewPager hackyViewpager,
      AppCompatTextView leftActv,
      AppCompatTextView rightActv,
      SegmentTabLayout segmentTablayout,
      SuperButton superbutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hackyViewpager = hackyViewpager;
    this.leftActv = leftActv;
    this.rightActv = rightActv;
    this.segmentTablayout = segmentTablayout;
    this.superbutton = superbutton;
  }

  @NonNull
  public static FragmentSegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSegmentTabVpLayoutBinding>inflate(inflater, R.layout.fragment_segment_tab_vp_layout, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentSegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSegmentTabVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give an unattached tree without container layout parameters; the
    // caller adds getRoot() to a view group itself.
    return DataBindingUtil.<FragmentSegmentTabVpLayoutBinding>inflate(inflater, R.layout.fragment_segment_tab_vp_layout, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSegmentTabVpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_segment_tab_vp_layout inflation.
   */
  @NonNull
  public static FragmentSegmentTabVpLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view carries this layout's tag; a view from any other layout
    // gives a different binding class and the cast fails.
    return (FragmentSegmentTabVpLayoutBinding)bind(bindingComponent, view, R.layout.fragment_segment_tab_vp_layout);
  }
}
