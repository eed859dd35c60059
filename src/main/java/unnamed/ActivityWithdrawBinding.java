/*
 * Abstract binding for the activity_withdraw layout. It holds final references to the bank row
 * with its icon and text views, an amount EditText, several more text views and an arrow icon, a
 * WebView, a SuperButton and the binding of the included toolbar. The constructor registers the
 * toolbar binding as contained, so it is tied to this parent. Static factories inflate the layout
 * through DataBindingUtil or bind an existing root, and the shorter forms fill in the default
 * component.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarinex.diandian.R;
import com.module.common.widget.superview.SuperButton;

/**
 * 提现
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountEt;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView balanceTv;
    @NonNull
    public final ImageView bankIv;
    @NonNull
    public final TextView bankNameTv;
    @NonNull
    public final TextView bankNumTv;
    @NonNull
    public final RelativeLayout bankRl;
    @NonNull
    public final SuperButton commitSb;
    @NonNull
    public final TextView dollTv;
    @NonNull
    public final TextView freeTv;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final WebView webview;
    @NonNull
    public final TextView withdrawTv;
    /**
     * The thirteen view arguments after localFieldCount follow the field names in alphabetical
     * order. Several share a type, such as the six TextViews, so a swapped argument in the
     * subclass call would still compile; keep the order exact.
     */
    protected ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText amountEt, ImageView arrowIv, TextView balanceTv, ImageView bankIv, TextView bankNameTv, TextView bankNumTv, RelativeLayout bankRl, SuperButton commitSb, TextView dollTv, TextView freeTv, ToolbarBinding toolbar, WebView webview, TextView withdrawTv) {
        super(bindingComponent, root, localFieldCount);
        this.amountEt = amountEt;
        this.arrowIv = arrowIv;
        this.balanceTv = balanceTv;
        this.bankIv = bankIv;
        this.bankNameTv = bankNameTv;
        this.bankNumTv = bankNumTv;
        this.bankRl = bankRl;
        this.commitSb = commitSb;
        this.dollTv = dollTv;
        this.freeTv = freeTv;
        this.toolbar = toolbar;
        // This call reads the field assigned just above, so it has to stay after that assignment.
        // It makes this binding the parent of the included toolbar's binding.
        setContainedBinding(this.toolbar);
        this.webview = webview;
        this.withdrawTv = withdrawTv;
    }
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach) {
        return inflate(inflater, p1, attach, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup p1, boolean attach, @Nullable DataBindingComponent bindingComponent) {
        // attach true together with a non-null p1 adds the inflated root to p1; otherwise p1 at
        // most supplies layout parameters.
        return (ActivityWithdrawBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, p1, attach, bindingComponent);
    }
    @Nullable
    public static ActivityWithdrawBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateRootWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawBinding inflateRootWithComponent(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root comes back detached and the caller must place getRoot() into a
        // hierarchy.
        return (ActivityWithdrawBinding)DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawBinding bindViewWithComponent(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only valid for a root inflated from activity_withdraw, since the result is cast to this
        // type.
        return (ActivityWithdrawBinding)bind(bindingComponent, root, R.layout.activity_withdraw);
    }
}
