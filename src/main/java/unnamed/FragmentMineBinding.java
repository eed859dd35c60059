/*
 * Gives typed, final access to the views of the fragment_mine layout: a SmartRefreshLayout, a
 * NestedScrollView, a CircleImageView, two SuperButton views, and rows built from RelativeLayout,
 * LinearLayout, TextView and ImageView fields. Static factories either inflate
 * R.layout.fragment_mine or attach to an already inflated view; each ends in DataBindingUtil,
 * using the default component unless one is passed, and DataBindingUtil creates the concrete
 * subclass that fills every field through the protected constructor. No listeners or content are
 * set here, so the fragment owning the binding wires clicks and text itself.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.module.common.widget.refreshlayout.SmartRefreshLayout;
import com.module.common.widget.superview.CircleImageView;
import com.module.common.widget.superview.SuperButton;

/**
 * Abstract, so instances come only from the factories below and the subclass supplies the view
 * lookup.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Most RelativeLayout fields have a TextView with the same prefix (aboutRl and aboutTv, newsRl
   * and newsTv); depositRecordRl is the exception, with no TextView partner.
   */
  @NonNull
  public final RelativeLayout aboutRl;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final RelativeLayout accountRl;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final RelativeLayout depositRecordRl;

  /**
   * depositSb and withdrawSb are SuperButton views with no listeners attached by this class.
   */
  @NonNull
  public final SuperButton depositSb;

  @NonNull
  public final RelativeLayout invitationLl1;

  @NonNull
  public final LinearLayout invitationLl2;

  @NonNull
  public final TextView invitationTv1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout loginBalanceLl;

  @NonNull
  public final CircleImageView logoIv;

  @NonNull
  public final TextView myBalanceTv;

  @NonNull
  public final RelativeLayout newsRl;

  @NonNull
  public final TextView newsTv;

  @NonNull
  public final RelativeLayout noviceRl;

  @NonNull
  public final TextView noviceTv;

  @NonNull
  public final RelativeLayout pickGoodsRl;

  @NonNull
  public final TextView pickGoodsTv;

  /**
   * A SmartRefreshLayout with no refresh listener set here, so the owner must supply one before a
   * refresh gesture does anything.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout riskRl;

  @NonNull
  public final TextView riskTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout setRl;

  @NonNull
  public final TextView setTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final SuperButton withdrawSb;

  /**
   * The subclass must pass views in exactly this order; swapping two parameters of the same type,
   * such as two TextView ones, compiles but binds the wrong view.
   */
  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout aboutRl, TextView aboutTv,
      RelativeLayout accountRl, TextView accountTv, RelativeLayout depositRecordRl,
      SuperButton depositSb, RelativeLayout invitationLl1, LinearLayout invitationLl2,
      TextView invitationTv1, ImageView iv1, LinearLayout loginBalanceLl, CircleImageView logoIv,
      TextView myBalanceTv, RelativeLayout newsRl, TextView newsTv,
      RelativeLayout noviceRl, TextView noviceTv, RelativeLayout pickGoodsRl,
      TextView pickGoodsTv, SmartRefreshLayout refreshLayout, RelativeLayout riskRl,
      TextView riskTv, NestedScrollView scrollView, RelativeLayout setRl,
      TextView setTv, TextView tipTv, SuperButton withdrawSb) {
    // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.aboutRl = aboutRl;
    this.aboutTv = aboutTv;
    this.accountRl = accountRl;
    this.accountTv = accountTv;
    this.depositRecordRl = depositRecordRl;
    this.depositSb = depositSb;
    this.invitationLl1 = invitationLl1;
    this.invitationLl2 = invitationLl2;
    this.invitationTv1 = invitationTv1;
    this.iv1 = iv1;
    this.loginBalanceLl = loginBalanceLl;
    this.logoIv = logoIv;
    this.myBalanceTv = myBalanceTv;
    this.newsRl = newsRl;
    this.newsTv = newsTv;
    this.noviceRl = noviceRl;
    this.noviceTv = noviceTv;
    this.pickGoodsRl = pickGoodsRl;
    this.pickGoodsTv = pickGoodsTv;
    this.refreshLayout = refreshLayout;
    this.riskRl = riskRl;
    this.riskTv = riskTv;
    this.scrollView = scrollView;
    this.setRl = setRl;
    this.setTv = setTv;
    this.tipTv = tipTv;
    this.withdrawSb = withdrawSb;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // params for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.fragment_mine and returns the binding registered for that
    // layout id; the type argument fixes the return type.
    return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Marked @Nullable while the other factories are @NonNull, so callers of this overload should
    // follow that annotation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root comes back detached and its layout attributes only
    // apply once it is added to a container.
    return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_mine; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for layout fragment_mine around the view; the cast narrows the base type
    // that bind returns.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}
