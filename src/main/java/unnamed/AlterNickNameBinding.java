/*
 * Abstract binding for the nickname-editing layout; its two views are final fields, assigned once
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
import android.widget.EditText;

import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.activity_alter_nick_name: the included toolbar and the nickname field.
 */
public abstract class AlterNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observed
   * fields that the base class keeps listeners for.
   */
  protected AlterNickNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText nickNameEt,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickNameEt = nickNameEt;
    this.toolbarLayout = toolbarLayout;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolbarLayout);
  }

  @NonNull
  public static AlterNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlterNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the layout params of the root element are still resolved against
    // root, but the view is not added to it.
    return DataBindingUtil.<AlterNickNameBinding>inflate(inflater, R.layout.activity_alter_nick_name, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static AlterNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlterNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout params on the root element take effect only once the caller
    // adds the view to a parent.
    return DataBindingUtil.<AlterNickNameBinding>inflate(inflater, R.layout.activity_alter_nick_name, null, false, bindingComponent);
  }

  @NonNull
  public static AlterNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_alter_nick_name inflation.
   */
  @NonNull
  public static AlterNickNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the binding mapper producing a subclass of this type for this layout id.
    return (AlterNickNameBinding)bind(bindingComponent, view, R.layout.activity_alter_nick_name);
  }
}
