package com.quarinex.ftreasure.widget;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.presenter.CommonBottomSheetDialogFragmentPresenter;
import com.quarinex.ftreasure.mvp.ui.adapter.CouponsPageAdapter;
import com.module.base.dialog.BaseBottomSheetDialogFragment;
import com.module.mvp.factory.RequiresPresenter;

import unnamed.DialogBottomCommonBinding;
import unnamed.DialogSevenBinding;

/**
 * Bottom-sheet counterpart of CommonDialogFragment. One of the six stubs of dialog_bottom_common
 * is inflated: section N (0 to 5) inflates stub N + 1 and reports its binding through
 * onDataBinding One to Six.
 */
@RequiresPresenter(CommonBottomSheetDialogFragmentPresenter.class)
public class CommonBottomSheetDialogFragment extends BaseBottomSheetDialogFragment<CommonBottomSheetDialogFragmentPresenter, DialogBottomCommonBinding> {

    /**
     * Set by setDialogType or Builder.setMode; read once when the view is created.
     */
    private int section;

    /**
     * Fractions of the screen height, used only when above 0. A sheet with a peek opens collapsed
     * at the peek height and can be dragged up to the maximum height.
     */
    private float maxHeightRatio;
    private float minHeightRatio;
    private float peekRatio;

    protected OnBindingListener listener;
    /**
     * One slot per stub. A null slot means that ViewStub has not been inflated yet.
     */
    private View[] sections = new View[6];

    /**
     * The setters below return this for chaining and take effect only before the dialog is shown.
     */
    public static CommonBottomSheetDialogFragment newInstance() {
        return new CommonBottomSheetDialogFragment();
    }

    /**
     * Starts a Builder; its setListener returns the fragment.
     */
    public static Builder create() {
        return new Builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_common;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        showSection(section);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The base expands the sheet; the height ratios adjust it afterwards.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = d.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        int screenHeight = getScreenHeight();
        if (maxHeightRatio > 0) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = Math.round(screenHeight * maxHeightRatio);
            bottomSheet.setLayoutParams(params);
        }
        if (minHeightRatio > 0) {
            bottomSheet.setMinimumHeight(Math.round(screenHeight * minHeightRatio));
        }
        if (peekRatio > 0) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(Math.round(screenHeight * peekRatio));
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onDestory(this);
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept. A value outside 0 to 5
     * inflates nothing.
     */
    private void showSection(int section) {
        if (section < 0 || section >= sections.length) {
            return;
        }
        if (sections[section] == null) {
            sections[section] = stubOf(section).getViewStub().inflate();
        }
        for (int i = 0; i < sections.length; i++) {
            if (sections[i] != null) {
                sections[i].setVisibility(section == i ? View.VISIBLE : View.GONE);
            }
        }
        ViewDataBinding binding = stubOf(section).getBinding();
        if (section == 0) {
            // Section 0 is the cash-coupon sheet: unused and expired coupons, one page each.
            DialogSevenBinding coupons = (DialogSevenBinding) binding;
            coupons.viewPager.setAdapter(new CouponsPageAdapter(getChildFragmentManager()));
            coupons.tabLayout.setViewPager(coupons.viewPager);
        }
        if (listener == null) {
            return;
        }
        switch (section) {
            case 0:
                listener.onDataBindingOne(this, binding);
                break;
            case 1:
                listener.onDataBindingTwo(this, binding);
                break;
            case 2:
                listener.onDataBindingThree(this, binding);
                break;
            case 3:
                listener.onDataBindingFour(this, binding);
                break;
            case 4:
                listener.onDataBindingFive(this, binding);
                break;
            default:
                listener.onDataBindingSix(this, binding);
                break;
        }
    }

    private ViewStubProxy stubOf(int section) {
        switch (section) {
            case 0:
                return mBinding.dialogOne;
            case 1:
                return mBinding.dialogTwo;
            case 2:
                return mBinding.dialogThree;
            case 3:
                return mBinding.dialogFour;
            case 4:
                return mBinding.dialogFive;
            default:
                return mBinding.dialogSix;
        }
    }

    public CommonBottomSheetDialogFragment setDialogType(int dialogType) {
        this.section = dialogType;
        return this;
    }

    /**
     * These setters write fields of BaseBottomSheetDialogFragment and return this for chaining.
     */
    public CommonBottomSheetDialogFragment setDialogWidthRate(float dialogWidthRate) {
        this.mDialogWidthRate = dialogWidthRate;
        return this;
    }

    public CommonBottomSheetDialogFragment setDialogHeightRate(float dialogHeightRate) {
        this.mDialogHeightRate = dialogHeightRate;
        return this;
    }

    public CommonBottomSheetDialogFragment setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public CommonBottomSheetDialogFragment setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    public CommonBottomSheetDialogFragment setCancelOutside(boolean cancel) {
        this.mCancelOutside = cancel;
        return this;
    }

    public CommonBottomSheetDialogFragment setOnDialogCallback(BindingCallback callback) {
        this.listener = callback;
        return this;
    }

    /**
     * Builds a sheet that fills the window like a plain BottomSheetDialog and is sized by the
     * height ratios. setCancelable is here because DialogFragment.setCancelable returns void.
     */
    public static class Builder {
        private final CommonBottomSheetDialogFragment fragment = new CommonBottomSheetDialogFragment();

        Builder() {
            fragment.mDialogWidthRate = -1;
            fragment.mDialogHeightRate = -1;
        }

        public Builder setMode(int mode) {
            fragment.section = mode;
            return this;
        }

        public Builder setMaxHeightRatio(float ratio) {
            fragment.maxHeightRatio = ratio;
            return this;
        }

        public Builder setMinHeightRatio(float ratio) {
            fragment.minHeightRatio = ratio;
            return this;
        }

        public Builder setPeekRatio(float ratio) {
            fragment.peekRatio = ratio;
            return this;
        }

        public Builder setGravity(int gravity) {
            fragment.mGravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.mCancelOutside = cancelable;
            return this;
        }

        public CommonBottomSheetDialogFragment setListener(OnBindingListener listener) {
            fragment.listener = listener;
            return fragment;
        }
    }

    /**
     * Empty callbacks, so callers override only the ones they need. Only the one for the chosen
     * section is called, once per view creation; onDestory runs when the fragment is destroyed.
     */
    public abstract static class OnBindingListener {
        public void onDataBindingOne(CommonBottomSheetDialogFragment fragment, ViewDataBinding binding) {
        }

        public void onDataBindingTwo(CommonBottomSheetDialogFragment fragment, ViewDataBinding binding) {
        }

        public void onDataBindingThree(CommonBottomSheetDialogFragment fragment, ViewDataBinding binding) {
        }

        public void onDataBindingFour(CommonBottomSheetDialogFragment fragment, ViewDataBinding binding) {
        }

        public void onDataBindingFive(CommonBottomSheetDialogFragment fragment, ViewDataBinding binding) {
        }

        public void onDataBindingSix(CommonBottomSheetDialogFragment fragment, ViewDataBinding binding) {
        }

        public void onDestory(CommonBottomSheetDialogFragment fragment) {
        }
    }

    /**
     * The callback type of the newInstance() style.
     */
    public abstract static class BindingCallback extends OnBindingListener {
    }
}
