/*
 * Abstract binding for the bank-card form layout; its eight form views and the toolbar binding are
 * final fields, assigned once in the constructor. The static inflate and bind methods go through
 * DataBindingUtil with this fixed layout id, and DataBindingUtil builds the concrete subclass.
 * Each overload without a component argument passes the default component on.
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
import android.widget.TextView;

import com.module.common.widget.superview.SuperButton;
import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.activity_bind_bank: the included toolbar and the bank card form.
 */
public abstract class BindBankBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final EditText bankNoEt;

  @NonNull
  public final TextView cardNumTv;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final SuperButton commitSb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText provinceEt;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Receives views already located by the subclass, in alphabetical field order rather than layout
   * order; _localFieldCount is the number of observed fields that the base class keeps listeners
   * for.
   */
  protected BindBankBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView bankNameTv,
      EditText bankNoEt,
      TextView cardNumTv,
      EditText cityEt,
      SuperButton commitSb,
      TextView nameTv,
      EditText phoneEt,
      EditText provinceEt,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankNameTv = bankNameTv;
    this.bankNoEt = bankNoEt;
    this.cardNumTv = cardNumTv;
    this.cityEt = cityEt;
    this.commitSb = commitSb;
    this.nameTv = nameTv;
    this.phoneEt = phoneEt;
    this.provinceEt = provinceEt;
    this.toolbar = toolbar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the layout params of the root element are still resolved against
    // root, but the view is not added to it.
    return DataBindingUtil.<BindBankBinding>inflate(inflater, R.layout.activity_bind_bank, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout params on the root element take effect only once the caller
    // adds the view to a parent.
    return DataBindingUtil.<BindBankBinding>inflate(inflater, R.layout.activity_bind_bank, null, false, bindingComponent);
  }

  @NonNull
  public static BindBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_bind_bank inflation.
   */
  @NonNull
  public static BindBankBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the binding mapper producing a subclass of this type for this layout id.
    return (BindBankBinding)bind(bindingComponent, view, R.layout.activity_bind_bank);
  }
}
