// Stand-in for the Android data-binding runtime (com.android.databinding:library, not served):
// wraps a ViewStub of a bound layout; when the stub inflates, the inflated layout is bound
// through DataBindingUtil with the containing binding's component.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                DataBindingComponent component = mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
                mViewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
                // The stub has left the view tree; it cannot inflate again.
                mViewStub = null;
                if (mContainingBinding != null) {
                    mContainingBinding.requestRebind();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The stub until it inflates, null after. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The binding of the inflated layout, null before the stub inflates. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
