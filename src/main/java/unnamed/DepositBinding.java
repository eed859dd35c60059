/*
 * Typed access to the views of the activity_deposit layout through data binding. The protected
 * constructor stores five final references: four views and the binding of an included toolbar
 * layout. A subclass has already found these and also supplies the observed-field count. Every
 * static inflate overload ends in DataBindingUtil.inflate with this layout's id, and the bind
 * overloads wrap a tree that was inflated earlier.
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
import android.widget.TextView;

import com.quarinex.diandian.R;

/**
 * Holds the views of R.layout.activity_deposit: the included toolbar, the amount grid, the pay methods and the deposit button.
 */
public abstract class DepositBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amoutRv;

  @NonNull
  public final TextView depositAmoutTv;

  @NonNull
  public final TextView depositTv;

  @NonNull
  public final RecyclerView payRv;

  /**
   * A binding object rather than a View; DepositBindingImpl takes it from slot 1 of its mapped
   * bindings array.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields; DepositBindingImpl passes 1,
   * matching the single case 0 that its onFieldChange handles for the toolbar.
   */
  protected DepositBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView amoutRv,
      TextView depositAmoutTv,
      TextView depositTv,
      RecyclerView payRv,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amoutRv = amoutRv;
    this.depositAmoutTv = depositAmoutTv;
    this.depositTv = depositTv;
    this.payRv = payRv;
    this.toolbar = toolbar;
    // The included layout's binding rebinds through this one.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static DepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree has no
    // parent.
    return DataBindingUtil.<DepositBinding>inflate(inflater, R.layout.activity_deposit, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent at all, so the root view gets no layout parameters from a container.
    return DataBindingUtil.<DepositBinding>inflate(inflater, R.layout.activity_deposit, null, false, bindingComponent);
  }

  @NonNull
  public static DepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_deposit inflation.
   */
  @NonNull
  public static DepositBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (DepositBinding)bind(bindingComponent, view, R.layout.activity_deposit);
  }
}
