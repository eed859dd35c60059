/*
 * Declares the two view handles of the dialog_market_show layout, a close image and a
 * HackyViewPager, along with the static calls that create them. inflate builds the layout through
 * DataBindingUtil, and bindView wraps a view that already exists. Both fall back to the default
 * component when none is passed.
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

import com.quarinex.diandian.R;
import com.module.common.view.HackyViewPager;

public abstract class DialogMarketShowBinding extends ViewDataBinding { 

    /**
     * Both handles are final and set once by the constructor.
     */
    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final HackyViewPager tradeViewPager;

    /**
     * Positional: the close image comes first and the pager second.
     */
    protected DialogMarketShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        AppCompatImageView closeImage,
        HackyViewPager tradeViewPager
    ) {
        // The subclass shown passes 0 here, so no fields are observed.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.tradeViewPager = tradeViewPager;

    }

    /**
     * When attachToRoot is true, the layout is added to root as a child.
     */
    @NonNull
    public static DialogMarketShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id fixes which binding DataBindingUtil creates.
     */
    @NonNull
    public static DialogMarketShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogMarketShowBinding>inflate(inflater, R.layout.dialog_market_show, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @Nullable
    public static DialogMarketShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is returned detached; the caller must place it.
     */
    @NonNull
    public static DialogMarketShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogMarketShowBinding>inflate(inflater, R.layout.dialog_market_show, null, false, component);
    }

    /**
     * Returns any binding already stored on view.
     */
    @NonNull
    public static DialogMarketShowBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on view being the root of dialog_market_show.
     */
    @NonNull
    public static DialogMarketShowBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DialogMarketShowBinding) bind(component, view, R.layout.dialog_market_show);
    }

}
