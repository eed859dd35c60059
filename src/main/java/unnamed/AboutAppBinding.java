/*
 * Abstract binding for the about-app layout that exposes its views as final fields, assigned once
 * in the constructor. The static inflate and bind methods go through DataBindingUtil with this
 * fixed layout id, and DataBindingUtil builds the concrete subclass. Each overload without a
 * component argument passes the default component on.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.activity_about_app: the included toolbar, the version text and the two agreement links.
 */
public abstract class AboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView riskTv;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView versionTv;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observed
   * fields that the base class keeps listeners for.
   */
  protected AboutAppBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView registerTv,
      TextView riskTv,
      ToolbarBinding toolbarLayout,
      TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerTv = registerTv;
    this.riskTv = riskTv;
    this.toolbarLayout = toolbarLayout;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolbarLayout);
    this.versionTv = versionTv;
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the layout params of the root element are still resolved against
    // root, but the view is not added to it.
    return DataBindingUtil.<AboutAppBinding>inflate(inflater, R.layout.activity_about_app, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout params on the root element take effect only once the caller
    // adds the view to a parent.
    return DataBindingUtil.<AboutAppBinding>inflate(inflater, R.layout.activity_about_app, null, false, bindingComponent);
  }

  @NonNull
  public static AboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_about_app inflation.
   */
  @NonNull
  public static AboutAppBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the binding mapper producing a subclass of this type for this layout id.
    return (AboutAppBinding)bind(bindingComponent, view, R.layout.activity_about_app);
  }
}
