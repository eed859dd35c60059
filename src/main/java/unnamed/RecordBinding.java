/*
 * Declares the view handles of the activity_record layout: a HackyViewPager, a SlidingTabLayout
 * and an included toolbar binding. It also provides the static factories that return its binding.
 * Every inflate overload reaches DataBindingUtil.inflate with that layout id, using the default
 * component when none is given. Both bind overloads attach to an existing view. The concrete
 * subclass supplies the three handles through the protected constructor.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.module.common.view.HackyViewPager;
import com.module.common.widget.tablayout.SlidingTabLayout;

public abstract class RecordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final HackyViewPager viewPager;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * viewPager comes before tabLayout here. The subclass passes slot 3 first and slot 2 second to
     * fit this order.
     */
    protected RecordBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , HackyViewPager viewPager, SlidingTabLayout tabLayout, ToolbarBinding toolbarBinding
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        // Makes the toolbar a contained binding, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.toolbarBinding);
    }
    @NonNull
    public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root. Otherwise root only lends layout
        // parameters.
        return (RecordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quarinex.diandian.R.layout.activity_record, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means no parent layout parameters and no attachment.
        return (RecordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quarinex.diandian.R.layout.activity_record, null, false, bindingComponent);
    }
    @NonNull
    public static RecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id lets the library validate the view and return or create the matching
        // binding. The cast fails for any other binding type.
        return (RecordBinding)bind(bindingComponent, view, com.quarinex.diandian.R.layout.activity_record);
    }
}
