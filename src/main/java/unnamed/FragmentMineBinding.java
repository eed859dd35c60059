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
 * Typed handle on the views of R.layout.fragment_mine. Every field is final and is set once in the
 * constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final SuperButton actionButton;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout sixthLayout;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final RelativeLayout seventhLayout;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final RelativeLayout eighthLayout;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout ninthLayout;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout tenthLayout;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final SuperButton bottomButton;

  /**
   * Twenty-seven views are passed by position and assigned to the fields of the same name. Many
   * share a type (RelativeLayout, TextView, SuperButton), so a subclass that changes the order
   * still compiles but binds the wrong views. The order must stay in step with any subclass that
   * calls this constructor.
   */
  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RelativeLayout topLayout, TextView topText,
      RelativeLayout secondLayout, TextView secondText, RelativeLayout thirdLayout,
      SuperButton actionButton, RelativeLayout fourthLayout, LinearLayout statsLayout,
      TextView statsText, ImageView iconImage, LinearLayout infoLayout, CircleImageView avatarImage,
      TextView nameText, RelativeLayout sixthLayout, TextView sixthText,
      RelativeLayout seventhLayout, TextView seventhText, RelativeLayout eighthLayout,
      TextView eighthText, SmartRefreshLayout refreshLayout, RelativeLayout ninthLayout,
      TextView ninthText, NestedScrollView scrollView, RelativeLayout tenthLayout,
      TextView tenthText, TextView eleventhText, SuperButton bottomButton) {
    super(bindingComponent, root, localFieldCount);
    this.topLayout = topLayout;
    this.topText = topText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.thirdLayout = thirdLayout;
    this.actionButton = actionButton;
    this.fourthLayout = fourthLayout;
    this.statsLayout = statsLayout;
    this.statsText = statsText;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.sixthLayout = sixthLayout;
    this.sixthText = sixthText;
    this.seventhLayout = seventhLayout;
    this.seventhText = seventhText;
    this.eighthLayout = eighthLayout;
    this.eighthText = eighthText;
    this.refreshLayout = refreshLayout;
    this.ninthLayout = ninthLayout;
    this.ninthText = ninthText;
    this.scrollView = scrollView;
    this.tenthLayout = tenthLayout;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.bottomButton = bottomButton;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding is returned whether or not attachToRoot is true. When it is false, root only
    // supplies layout parameters for the inflated view.
    return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root gets no layout parameters until a container adds it.
    return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_mine layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The library checks the view's layout tag and rejects a view from any other layout before the
    // cast.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}
