/*
 * Abstract binding for the activity_splash layout, exposing its root FrameLayout and its logo
 * image view as final fields. The static factories either inflate the layout through
 * DataBindingUtil, optionally into a parent, or bind a root view that is already inflated. The
 * shorter forms supply DataBindingUtil's default component and delegate to the forms that take a
 * component. The concrete subclass finds the views in the tree and hands them to the protected
 * constructor.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quarinex.diandian.R;

/**
 * 开启启页面
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView logoIv;
    /**
     * localFieldCount is passed through to ViewDataBinding, where it sizes the table of observed
     * local fields; the splash subclass passes 0 because it observes nothing.
     */
    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, AppCompatImageView logoIv) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.logoIv = logoIv;
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach) {
        return inflate(inflater, p1, attach, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // attach is forwarded to the inflater. With a non-null parent and attach true, the
        // inflated root is added to that parent; with attach false, the parent only supplies
        // layout parameters.
        return (ActivitySplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, p1, attach, bindingComponent);
    }
    @Nullable
    public static ActivitySplashBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding inflateRootWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attach false inflates the layout detached, so the caller must add
        // getRoot() to a view hierarchy itself.
        return (ActivitySplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySplashBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySplashBinding bindViewWithComponent(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view instead of inflating a new one; the cast only holds when root was
        // inflated from activity_splash.
        return (ActivitySplashBinding)bind(bindingComponent, root, R.layout.activity_splash);
    }
}
