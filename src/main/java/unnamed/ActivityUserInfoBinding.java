/*
 * Abstract binding for the activity_user_info layout. It holds final references to the avatar,
 * nickname and phone rows, their arrow icons and text views, the circular avatar image, and the
 * binding of the included toolbar layout. The toolbar field is itself a binding rather than a
 * view, and the constructor registers it as contained, which ties it to this parent. Static
 * factories inflate the layout through DataBindingUtil or bind an existing root, and the shorter
 * forms supply the default component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.CircleImageView;

/**
 * 用户信息
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout alterAvatarRl;
    @NonNull
    public final RelativeLayout alterNickRl;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final ImageView arrowIv2;
    @NonNull
    public final ImageView arrowIv3;
    @NonNull
    public final CircleImageView avatarIv;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView nicknameTv;
    @NonNull
    public final RelativeLayout phoneRl;
    @NonNull
    public final TextView phoneTv;
    /**
     * The parameters arrive in the order the subclass reads them from its mapped array. Adding a
     * view means updating this signature, the assignments and the subclass call together.
     */
    protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout alterAvatarRl, RelativeLayout alterNickRl, ImageView arrowIv, ImageView arrowIv2, ImageView arrowIv3, CircleImageView avatarIv, ToolbarBinding toolbar, TextView nicknameTv, RelativeLayout phoneRl, TextView phoneTv) {
        super(bindingComponent, root, localFieldCount);
        this.alterAvatarRl = alterAvatarRl;
        this.alterNickRl = alterNickRl;
        this.arrowIv = arrowIv;
        this.arrowIv2 = arrowIv2;
        this.arrowIv3 = arrowIv3;
        this.avatarIv = avatarIv;
        this.toolbar = toolbar;
        // This call must follow the assignment above because it reads this.toolbar. It links the
        // included binding to this one, so this parent can run and invalidate the toolbar's
        // bindings.
        setContainedBinding(this.toolbar);
        this.nicknameTv = nicknameTv;
        this.phoneRl = phoneRl;
        this.phoneTv = phoneTv;
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach) {
        return inflate(inflater, p1, attach, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root is added to p1 only when p1 is non-null and attach is true.
        return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info, p1, attach, bindingComponent);
    }
    @Nullable
    public static ActivityUserInfoBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflateRootWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so its root is detached until the caller
        // attaches it.
        return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding bindViewWithComponent(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the cast only holds for a root built from
        // activity_user_info.
        return (ActivityUserInfoBinding)bind(bindingComponent, root, R.layout.activity_user_info);
    }
}
