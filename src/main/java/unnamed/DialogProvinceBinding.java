/*
 * Gives typed, final access to the two views of the dialog_province layout, a RecyclerView and a
 * title text, and static factories that inflate that layout or attach to a view already inflated
 * from it. Each factory reaches DataBindingUtil with R.layout.dialog_province, using the default
 * component unless one is passed, and DataBindingUtil builds the concrete subclass that fills both
 * fields through the protected constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarinex.diandian.R;

/**
 * Instances come only from the factories below, since the view lookup lives in the subclass.
 */
public abstract class DialogProvinceBinding extends ViewDataBinding {
  /**
   * Has no adapter or layout manager set here; the owner must supply both before any row appears.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass passes recyclerView and titleText in this order, so reordering the two parameters
   * means changing its casts too.
   */
  protected DialogProvinceBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogProvinceBinding>inflate(inflater, R.layout.dialog_province, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Marked @Nullable unlike the other factories, so callers of this overload should follow that
    // annotation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose layout attributes apply
    // only once it is added to a container.
    return DataBindingUtil.<DialogProvinceBinding>inflate(inflater, R.layout.dialog_province, null, false, bindingComponent);
  }

  @NonNull
  public static DialogProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProvinceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for layout dialog_province around the view; the cast narrows the base
    // type returned.
    return (DialogProvinceBinding)bind(bindingComponent, view, R.layout.dialog_province);
  }
}
