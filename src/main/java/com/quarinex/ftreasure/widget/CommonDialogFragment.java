/*
 * Shows one of seven alternative layouts inside a single dialog and lets a listener fill in
 * whichever one is shown. Callers chain setters after newInstance to pick the section, card style,
 * listener and window values. initViewCreated then applies the card style and calls showSection.
 * showSection inflates that section's ViewStub at most once, hides every other inflated section
 * and passes the section's binding to the matching listener method. onDestroy notifies the
 * listener and clears the static instance when it still points at this fragment.
 */
package com.quarinex.ftreasure.widget;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.presenter.CommonDialogPresenter;
import com.module.base.dialog.BaseDialogFragment;
import com.module.mvp.factory.RequiresPresenter;

import unnamed.DialogCommonBinding;
import unnamed.DialogFiveBinding;
import unnamed.DialogFourBinding;
import unnamed.DialogOneBinding;
import unnamed.DialogSixBinding;
import unnamed.DialogThreeBinding;
import unnamed.DialogTwelveBinding;
import unnamed.DialogTwoBinding;

/**
 * mBinding, typed by the second generic argument as DialogCommonBinding, holds rootCard and the
 * seven stubs used below.
 */
@RequiresPresenter(CommonDialogPresenter.class)
public class CommonDialogFragment extends BaseDialogFragment<CommonDialogPresenter, DialogCommonBinding> {

    /**
     * Holds the fragment from the latest newInstance call until that fragment is destroyed.
     * Callbacks get this, the fragment whose callback fired.
     */
    private static CommonDialogFragment instance;

    /**
     * The section constants run 0 to 6 and double as indexes into sections. A new section
     * therefore needs a larger array, its own stub, a branch in showSection and
     * updateSectionVisibility, and a listener method.
     */
    public static final int SECTION_ONE = 0;
    public static final int SECTION_TWO = 1;
    public static final int SECTION_THREE = 2;
    public static final int SECTION_FOUR = 3;
    public static final int SECTION_FIVE = 4;
    public static final int SECTION_SIX = 5;
    public static final int SECTION_SEVEN = 6;

    /**
     * Defaults to SECTION_ONE (0) when setSection is never called. A value outside 0 to 6 inflates
     * nothing and calls no listener, and every section already inflated is set GONE.
     */
    private int section;

    private boolean cardEnabled;//是否需要圆角卡片背景
    /**
     * These resource ids are stored by setCardStyle and resolved only in initViewCreated, and only
     * when cardEnabled is true; with the card off they are never read.
     */
    private int cardRadiusRes;//背景圆角弧度
    private int cardColorRes;//背景颜色

    /**
     * May stay null; every callback site checks it first, so a dialog without a listener still
     * shows its section.
     */
    protected DataBindingListener listener;
    /**
     * Holds the inflated root view of each section, indexed by section constant; null means that
     * stub has not been inflated yet. The null check before inflating keeps each stub from being
     * inflated a second time.
     */
    private View[] sections = new View[7];

    /**
     * Each call replaces the static instance, so only the newest fragment is held. An older
     * fragment destroyed later leaves it untouched because of the identity check in onDestroy.
     */
    public static CommonDialogFragment newInstance() {
        instance = new CommonDialogFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);

        // The radius comes from a dimension resource in pixels and the color from a color
        // resource; with cardEnabled false the card keeps whatever the layout gives it.
        if (cardEnabled) {
            mBinding.rootCard.setRadius(getResources().getDimension(cardRadiusRes));
            mBinding.rootCard.setCardBackgroundColor(getAppColor(cardColorRes));
        }

        // The section is read only here, so setSection must be called before the view is created;
        // calling it afterwards changes the field but not what is shown.
        showSection(section);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            // Runs after super.onDestroy and passes this fragment.
            listener.onDestory(this);
        }
        // Compared by identity so that destroying an older fragment does not clear a reference to
        // a newer one from a later newInstance call.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Example: section 2 inflates dialogThreeStub on the first call and stores its root at
     * sections[2]; later calls reuse it without inflating again.
     */
    private void showSection(int section) {
        if (section == SECTION_ONE) {
            if (sections[SECTION_ONE] == null) {
                sections[SECTION_ONE] = mBinding.dialogOneStub.getViewStub().inflate();
            }
        } else if (section == SECTION_TWO) {
            if (sections[SECTION_TWO] == null) {
                sections[SECTION_TWO] = mBinding.dialogTwoStub.getViewStub().inflate();
            }
        } else if (section == SECTION_THREE) {
            if (sections[SECTION_THREE] == null) {
                sections[SECTION_THREE] = mBinding.dialogThreeStub.getViewStub().inflate();
            }
        } else if (section == SECTION_FOUR) {
            if (sections[SECTION_FOUR] == null) {
                sections[SECTION_FOUR] = mBinding.dialogFourStub.getViewStub().inflate();
            }
        } else if (section == SECTION_FIVE) {
            if (sections[SECTION_FIVE] == null) {
                sections[SECTION_FIVE] = mBinding.dialogFiveStub.getViewStub().inflate();
            }
        } else if (section == SECTION_SIX) {
            if (sections[SECTION_SIX] == null) {
                sections[SECTION_SIX] = mBinding.dialogSixStub.getViewStub().inflate();
            }
        } else if (section == SECTION_SEVEN) {
            if (sections[SECTION_SEVEN] == null) {
                sections[SECTION_SEVEN] = mBinding.dialogSevenStub.getViewStub().inflate();
            }
        }

        // Runs whether or not a stub was just inflated, so the visibility pass and the listener
        // callback happen on every call.
        updateSectionVisibility(section);
    }

    private void updateSectionVisibility(int section) {
        // Only inflated sections are touched; stubs never shown stay uninflated.
        for (int i = 0; i < sections.length; i++) {
            if (sections[i] != null) {
                if (section == i) {
                    sections[i].setVisibility(View.VISIBLE);
                } else {
                    sections[i].setVisibility(View.GONE);
                }
            }
        }

        // The bind step comes after the visibility pass, so the listener sees its section already
        // visible and the others hidden.
        if (section == SECTION_ONE) {
            bindSectionOne();
        } else if (section == SECTION_TWO) {
            bindSectionTwo();
        } else if (section == SECTION_THREE) {
            bindSectionThree();
        } else if (section == SECTION_FOUR) {
            bindSectionFour();
        } else if (section == SECTION_FIVE) {
            bindSectionFive();
        } else if (section == SECTION_SIX) {
            bindSectionSix();
        } else if (section == SECTION_SEVEN) {
            bindSectionSeven();
        }
    }

    private void bindSectionOne() {
        // getBinding yields the binding created when showSection inflated this stub. The listener
        // receives it as ViewDataBinding and must cast it back to DialogOneBinding.
        DialogOneBinding dialogOneBinding = (DialogOneBinding) mBinding.dialogOneStub.getBinding();
        if (listener != null) {
            listener.onDataBindingOne(this, dialogOneBinding);
        }
    }

    private void bindSectionTwo() {
        DialogTwoBinding dialogTwoBinding = (DialogTwoBinding) mBinding.dialogTwoStub.getBinding();
        if (listener != null) {
            listener.onDataBindingTwo(this, dialogTwoBinding);
        }
    }

    private void bindSectionThree() {
        DialogThreeBinding dialogThreeBinding = (DialogThreeBinding) mBinding.dialogThreeStub.getBinding();
        if (listener != null) {
            listener.onDataBindingThree(this, dialogThreeBinding);
        }
    }

    private void bindSectionFour() {
        DialogFourBinding dialogFourBinding = (DialogFourBinding) mBinding.dialogFourStub.getBinding();
        if (listener != null) {
            listener.onDataBindingFour(this, dialogFourBinding);
        }
    }

    private void bindSectionFive() {
        DialogFiveBinding dialogFiveBinding = (DialogFiveBinding) mBinding.dialogFiveStub.getBinding();
        if (listener != null) {
            listener.onDataBindingFive(this, dialogFiveBinding);
        }
    }

    private void bindSectionSix() {
        DialogSixBinding dialogSixBinding = (DialogSixBinding) mBinding.dialogSixStub.getBinding();
        if (listener != null) {
            listener.onDataBindingSix(this, dialogSixBinding);
        }
    }

    private void bindSectionSeven() {
        // Section seven reads dialogSevenStub but casts to DialogTwelveBinding, so the layout
        // behind that stub must produce that binding type or the cast throws ClassCastException.
        DialogTwelveBinding dialogTwelveBinding = (DialogTwelveBinding) mBinding.dialogSevenStub.getBinding();
        if (listener != null) {
            listener.onDataBindingSeven(this, dialogTwelveBinding);
        }
    }

    /**
     * Only stores the value; it takes effect when initViewCreated calls showSection.
     */
    public CommonDialogFragment setSection(int section) {
        this.section = section;
        return this;
    }

    /**
     * This and the next four setters only write fields inherited from BaseDialogFragment and
     * return this, so they chain with the other setters.
     */
    public CommonDialogFragment setCancelOutside(boolean cancel) {
        mCancelOutside = cancel;
        return this;
    }

    public CommonDialogFragment setOrientation(int orientation) {
        this.mOrientation = orientation;
        return this;
    }

    public CommonDialogFragment setDialogWidthRate(float dialogWidthRate) {
        this.mDialogWidthRate = dialogWidthRate;
        return this;
    }

    public CommonDialogFragment setDialogHeightRate(float dialogHeightRate) {
        this.mDialogHeightRate = dialogHeightRate;
        return this;
    }

    public CommonDialogFragment setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public CommonDialogFragment setGravity(int gravity) {
        this.mGravity = gravity;
        return this;
    }

    /**
     * Replaces any earlier listener; null drops all callbacks, since each call site checks for
     * null.
     */
    public CommonDialogFragment setListener(DataBindingListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * With enabled false the two ids are still stored but never read.
     */
    public CommonDialogFragment setCardStyle(boolean enabled, int radiusRes, int colorRes) {
        this.cardEnabled = enabled;
        this.cardRadiusRes = radiusRes;
        this.cardColorRes = colorRes;
        return this;
    }

    /**
     * Has one callback per section, fired each time that section is shown, plus onDestory, fired
     * from onDestroy after the base class has run. The binding argument is the section's concrete
     * binding typed as ViewDataBinding.
     */
    public interface DataBindingListener {
        void onDataBindingOne(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDataBindingTwo(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDataBindingThree(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDataBindingFour(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDataBindingFive(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDataBindingSix(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDataBindingSeven(CommonDialogFragment mFragment, ViewDataBinding binding);

        void onDestory(CommonDialogFragment mFragment);
    }

    /**
     * Gives empty implementations of every callback, so a subclass overrides only the sections it
     * uses.
     */
    public static class NoOpDataBindingListener implements DataBindingListener {

        @Override
        public void onDataBindingOne(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDataBindingTwo(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDataBindingThree(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDataBindingFour(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDataBindingFive(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDataBindingSix(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDataBindingSeven(CommonDialogFragment mFragment, ViewDataBinding binding) {

        }

        @Override
        public void onDestory(CommonDialogFragment mFragment) {

        }
    }
}
