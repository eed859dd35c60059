/*
 * Lets the user view and change the take-profit and stop-loss limits of one held position, counted
 * in whole points, and sends them through CheckFullStopPresenter. Callers build it with create()
 * and the chained setters, which must supply couponId, retDataBean, skuVOBean, skuMap and skuId
 * before the view is created, because initViewCreated reads them. From that data it derives the
 * point ranges, wires the plus/minus buttons, seek bars, postpone switch and confirm button, then
 * seeds both bars from the position's current limits. The buttons, seek bars and confirm handler
 * share mTpPricePoint/mSlPricePoint and mTpPrice/mSlPrice, so whichever control moved last decides
 * what is sent. Presenter results come back through showGetMarketStatusEntity and
 * showBaseBenNoGenericsEntity; the second reads the status stored by the first, shows a toast and
 * closes the dialog.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.CoupoQueryListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.GetMarketStatusEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetCommodityConfigEntity;
import com.quarinex.ftreasure.mvp.presenter.CheckFullStopPresenter;
import com.module.base.dialog.BaseDialogFragment;
import com.module.mvp.factory.RequiresPresenter;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommodityConfigSync;
import unnamed.DialogCheckFullStopBinding;
import unnamed.MoneyFormatUtils;
import unnamed.SafeParser;

/**
 * getPresenter() below returns the presenter named here, and it issues the market-status,
 * limit-close and cancel-overnight requests.
 */
@RequiresPresenter(CheckFullStopPresenter.class)
public class CheckFullStopDialog extends BaseDialogFragment<CheckFullStopPresenter, DialogCheckFullStopBinding> {
    /**
     * Holds the instance last returned by create(); the callbacks receive the dialog they fire on.
     */
    private static CheckFullStopDialog newFragment;
    private String commodityId = "";
    private String otherCommodityId = "";
    /**
     * Sent with both the limit-close and the cancel-overnight requests made from the confirm
     * button.
     */
    private String holdPositionId = "";
    /**
     * Only the value "0" gives the editable layout; the empty default leads to the fixed, disabled
     * layout in initViewCreated.
     */
    private String couponId = "";
    private String skuId = "";
    private GetCommodityConfigEntity commodityConfigEntity;
    /**
     * Looked up by skuId in initViewCreated. With the empty default the lookup yields null, profit
     * stays null and the dialog dismisses itself.
     */
    private Map<String, String> skuMap = new HashMap<>();
    private HoldOrderListEntity.RetDataBean.SkuVOBean skuVOBean;
    private HoldOrderListEntity.RetDataBean retDataBean;
    private int buyOrSell = 1;
    private GetMarketStatusEntity getMarketStatusEntity;
    /**
     * Tracks the postpone switch for its own click toggle. The confirm handler reads the switch's
     * checked state directly, not this field.
     */
    private boolean isHasTime = true;//是否顺延
    protected OnDialogCallback mCallback;
    private BaseBenNoGenericsEntity baseBenNoGenericsEntity;
    private String tpPrice = "";//sku止盈金额
    private String slPrice = "";//sku止损金额
    /**
     * Kept boxed so that null can mean no per-point amount was found, which makes initViewCreated
     * close the dialog.
     */
    private Double profit;//最小变动单位
    private Double prepay;//保证金   止损百分之75
    /**
     * The two maxima are the upper bounds for the plus buttons and the max values given to the
     * seek bars.
     */
    private int maxTpPricePoint;//最大止盈点位
    private int maxSlPricePoint;//最大止损点位
    /**
     * The current points are shared by the plus/minus buttons, the seek-bar listeners and the
     * confirm handler, which converts them into the amounts it sends.
     */
    private int mTpPricePoint;//当前止盈点位
    private int mSlPricePoint;//当前止损点位
    private Double maxTpPricePrice;//最大止盈金额
    private Double maxSlPricePrice;//最大止损金额
    /**
     * Whole-point strings derived from the sku defaults; a position limit that rounds to the same
     * value is shown as unset.
     */
    private String tpPricePoint = "";//sku止盈金额的点位
    private String slPricePoint = "";//sku止损金额的点位
    /**
     * Set to a formatted amount whenever the points change, or to "0" for an unset limit. The
     * confirm handler only checks that these are not empty.
     */
    private String mTpPrice = "";//定义的止盈金额
    private String mSlPrice = "";//定义的止损金额

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the owner drop its reference to this dialog once it is destroyed.
        if (mCallback != null) mCallback.onDestory(this);
    }

    /**
     * Each call replaces the static reference, so it always holds the newest dialog, whether or
     * not that one has been shown.
     */
    public static CheckFullStopDialog create() {
        newFragment = new CheckFullStopDialog();
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_check_full_stop;
    }

    @Override
    protected void initViewCreated(View view, Bundle savedInstanceState) {
        super.initViewCreated(view, savedInstanceState);
        // Runs before any listener is set or control is configured, so the callback sees the
        // binding in its layout state.
        if (mCallback != null) mCallback.onDataBinding(this, mBinding);
        // The stored market status is needed later by showBaseBenNoGenericsEntity when a request
        // fails with error 100006.
        getPresenter().requestGetMarketStatus();
        // The whole editable setup, including every listener, lives in this branch. retDataBean,
        // skuVOBean and skuMap must be set before this point.
        if (couponId.equals("0")) {
            mBinding.stopLossSeekBar.setProgressDrawable(getAppDrawable(R.drawable.seekbar_c9));
            mBinding.takeProfitSeekBar.setProgressDrawable(getAppDrawable(R.drawable.seekbar_c1));
            // The postpone switch ends up enabled and checked only when the hold late fee is
            // non-zero and the late fee is zero or below. For example, holdLateFee 5 with lateFee
            // 0 enables it, while holdLateFee 0 or lateFee 3 disables and unchecks it.
            if (SafeParser.parseDouble(retDataBean.getHoldLateFee()) == 0) {
                isHasTime = false;
                mBinding.postponeSwitch.setEnabled(isHasTime);
                mBinding.postponeSwitch.setChecked(isHasTime);
            } else {
                if (SafeParser.parseDouble(retDataBean.getLateFee()) > 0) {
                    isHasTime = false;
                    mBinding.postponeSwitch.setEnabled(isHasTime);
                    mBinding.postponeSwitch.setChecked(isHasTime);
                } else {
                    isHasTime = true;
                    mBinding.postponeSwitch.setEnabled(isHasTime);
                    mBinding.postponeSwitch.setChecked(isHasTime);
                }
            }
            // skuMap values are dash-separated strings. The third field is used as the per-point
            // amount, but only when the string has at least seven fields; otherwise no point range
            // can be worked out and the dialog closes.
            String[] arrUser = new String[0];
            // Guards the split against a missing key; arrUser then stays empty and fails the
            // length check below.
            if (skuMap.get(skuId) != null) {
                arrUser = skuMap.get(skuId).split("-");
            }
            if (arrUser.length >= 7) {
                //最小变动单位
                profit = SafeParser.parseDouble(arrUser[2]);
            }
            // The return is needed because every later step divides by or multiplies with profit,
            // and unboxing a null Double would throw.
            if (profit == null) {
                dismiss();
                return;
            }
            //保证金
            prepay = SafeParser.parseDouble(skuVOBean.getPrepay());

            // These sku amounts are multiplied by the commodity type code and rounded to whole
            // points below. For example, tpPrice 0.5 with code 100 gives "50".
            tpPrice = skuVOBean.getTpPrice();//止盈金额
            slPrice = skuVOBean.getSlPrice();//止损金额
            //获取sku定义的止盈金额的点位
            tpPricePoint = MoneyFormatUtils.formatDecimal(SafeParser.parseDouble(tpPrice) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName()), 0);
            //获取sku定义的止损金额的点位
            slPricePoint = MoneyFormatUtils.formatDecimal(SafeParser.parseDouble(slPrice) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName()), 0);


            // Take-profit may reach twice the prepay and stop-loss three quarters of it, both
            // counted in per-point steps. For example, prepay 100 and profit 2 give 50 steps, so
            // tpAllPoint is 100 and slALLPoint is 37.5.
            Double tpAllPoint = (prepay / profit) * 2;  //最大止盈点位

            Double slALLPoint = (prepay / profit) * 0.75;//最大止损点位
            // intValue truncates, so in the example above maxSlPricePoint is 37, not 38.
            maxTpPricePoint = new Double(tpAllPoint).intValue();
            maxSlPricePoint = new Double(slALLPoint).intValue();

            maxTpPricePrice = maxTpPricePoint * profit;//最大止盈金额

            maxSlPricePrice = maxSlPricePoint * profit;//最大止损金额
            // Both sides start at half the prepay; 25 points in the example. The seeding block at
            // the end of this branch may replace these values.
            Double sll = (prepay / profit) * 0.5;//初始点位
            mSlPricePoint = new Double(sll).intValue();
            mTpPricePoint = new Double(sll).intValue();

            // Steps the stop-loss down by one point and updates the label, the stored amount and
            // the seek bar together.
            mBinding.stopLossMinusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Zero is the floor. Reaching it shows the empty-state label and clears the
                    // value text instead of going negative.
                    if (mSlPricePoint == 0) {
                        mBinding.stopLossLeftNum.setVisibility(View.VISIBLE);
                        mBinding.stopLossRightNum.setText("");
                    } else {

                        mSlPricePoint = mSlPricePoint - 1;
                        Double slPrice = mSlPricePoint * profit;
                        // Because slALLPoint is prepay/profit*0.75, this works out to
                        // points*profit/prepay*100, the amount as a percentage of prepay. For
                        // example, 25 points at profit 2 on prepay 100 gives 50.
                        Double CalculationPrice = (mSlPricePoint / slALLPoint) * 100 * 0.75;
                        mBinding.stopLossRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + mSlPricePoint + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimal(slPrice, 2)) + "元）");
                        // This also fires the seek-bar listener whenever the progress changes, and
                        // the listener rewrites the same text and fields from the new progress.
                        mBinding.stopLossSeekBar.setProgress(mSlPricePoint);
                    }
                }
            });

            mBinding.stopLossPlusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // At the maximum the click does nothing, which keeps the points within the
                    // seek bar's max.
                    if (mSlPricePoint == maxSlPricePoint) {
                    } else {
                        // These controls never take the points below zero, so every step up hides
                        // the empty-state label.
                        if (mSlPricePoint >= 0) {
                            mBinding.stopLossLeftNum.setVisibility(View.GONE);
                        }
                        mSlPricePoint = mSlPricePoint + 1;
                        Double slPrice = mSlPricePoint * profit;
                        Double CalculationPrice = (mSlPricePoint / slALLPoint) * 100 * 0.75;
                        mBinding.stopLossRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + mSlPricePoint + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimal(slPrice, 2)) + "元）");
                        mBinding.stopLossSeekBar.setProgress(mSlPricePoint);
                    }
                }
            });


            // Runs for user drags and for setProgress calls made by code, so the bar's progress
            // becomes the source of mSlPricePoint and mSlPrice.
            mBinding.stopLossSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // At zero the text is built only for its side effects of setting mSlPricePoint
                    // and mSlPrice; it is then cleared and the empty-state label shown.
                    if (i == 0) {
                        mBinding.stopLossLeftNum.setVisibility(View.VISIBLE);
                        Double slPrice = i * profit;
                        Double CalculationPrice = (i / slALLPoint) * 100 * 0.75;
                        mBinding.stopLossRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + (mSlPricePoint = i) + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimal(slPrice, 2)) + "元）");
                        mBinding.stopLossRightNum.setText("");
                    } else {
                        mBinding.stopLossLeftNum.setVisibility(View.GONE);
                        Double slPrice = i * profit;
                        Double CalculationPrice = (i / slALLPoint) * 100 * 0.75;
                        mBinding.stopLossRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + (mSlPricePoint = i) + "点 " + (mSlPrice = MoneyFormatUtils.formatDecimal(slPrice, 2)) + "元）");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


            // Mirrors the stop-loss minus button, with 200 as the percentage multiplier because
            // tpAllPoint is twice prepay/profit.
            mBinding.takeProfitMinusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTpPricePoint == 0) {
                        mBinding.takeProfitLeftNum.setVisibility(View.VISIBLE);
                        mBinding.takeProfitRightNum.setText("");
                    } else {
                        mTpPricePoint = mTpPricePoint - 1;
                        Double tpPrice = mTpPricePoint * profit;
                        // Gives the same measure as the stop-loss side: the amount as a percentage
                        // of prepay. For example, 25 points at profit 2 on prepay 100 gives 50.
                        Double CalculationPrice = (mTpPricePoint / tpAllPoint) * 100 * 2;
                        mBinding.takeProfitRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + mTpPricePoint + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimal(tpPrice, 2)) + "元）");
                        mBinding.takeProfitSeekBar.setProgress(mTpPricePoint);
                    }
                }
            });

            // Bounded by maxTpPricePoint, which is also the take-profit seek bar's max.
            mBinding.takeProfitPlusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTpPricePoint == maxTpPricePoint) {
                    } else {
                        if (mTpPricePoint >= 0) {
                            mBinding.takeProfitLeftNum.setVisibility(View.GONE);
                        }
                        mTpPricePoint = mTpPricePoint + 1;
                        Double tpPrice = mTpPricePoint * profit;
                        Double CalculationPrice = (mTpPricePoint / tpAllPoint) * 100 * 2;
                        mBinding.takeProfitRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + mTpPricePoint + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimal(tpPrice, 2)) + "元）");
                        mBinding.takeProfitSeekBar.setProgress(mTpPricePoint);
                    }
                }
            });

            // As with the stop-loss bar, programmatic setProgress calls also land here and set
            // mTpPricePoint and mTpPrice.
            mBinding.takeProfitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (i == 0) {
                        mBinding.takeProfitLeftNum.setVisibility(View.VISIBLE);
                        Double tpPrice = i * profit;
                        Double CalculationPrice = (i / tpAllPoint) * 100 * 2;
                        mBinding.takeProfitRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + (mTpPricePoint = i) + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimal(tpPrice, 2)) + "元）");
                        mBinding.takeProfitRightNum.setText("");
                    } else {
                        mBinding.takeProfitLeftNum.setVisibility(View.GONE);
                        Double tpPrice = i * profit;
                        // The same as multiplying by 100 and then 2, as the other take-profit
                        // handlers do.
                        Double CalculationPrice = (i / tpAllPoint) * 200;
                        mBinding.takeProfitRightNum.setText(MoneyFormatUtils.formatDecimal(CalculationPrice, 0) +
                                "%（" + (mTpPricePoint = i) + "点 " + (mTpPrice = MoneyFormatUtils.formatDecimal(tpPrice, 2)) + "元）");
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


            // The switch's own checked state is set from isHasTime after each toggle, so both stay
            // in step.
            mBinding.postponeSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isHasTime) {
                        isHasTime = false;
                        mBinding.postponeSwitch.setChecked(isHasTime);
                    } else {
                        isHasTime = true;
                        mBinding.postponeSwitch.setChecked(isHasTime);
                    }
                }
            });


            mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // Sends both limits, and may also cancel the overnight postponement. The dialog stays
            // open here, and closing is left to showBaseBenNoGenericsEntity.
            mBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This listener is set only in the couponId "0" branch, so the test holds
                    // whenever it runs.
                    if (couponId.equals("0")) {
                        Double tpAmt = 0.0, slAmt = 0.0;
                        // Dividing points by the type code turns them back into price units. For
                        // example, 25 points with code 100 gives 0.25. A side whose amount string
                        // is empty is sent as 0.
                        if (!TextUtils.isEmpty(mTpPrice) && !TextUtils.isEmpty(tpPrice)) {
                            tpAmt = Double.valueOf(mTpPricePoint) / Double.valueOf(CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName()));
                        }
                        if (!TextUtils.isEmpty(mSlPrice) && !TextUtils.isEmpty(slPrice)) {
                            slAmt = Double.valueOf(mSlPricePoint) / Double.valueOf(CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName()));
                        }
                        getPresenter().requestLimitClose(holdPositionId,
                                MoneyFormatUtils.formatDecimal(tpAmt),
                                MoneyFormatUtils.formatDecimal(slAmt));

                        // Postponement is cancelled only when the hold late fee is non-zero, the
                        // late fee is zero or below and the switch is unchecked. Those are exactly
                        // the cases where the switch was enabled and the user turned it off.
                        if (SafeParser.parseDouble(retDataBean.getHoldLateFee()) != 0) {
                            if (SafeParser.parseDouble(retDataBean.getLateFee()) > 0 || mBinding.postponeSwitch.isChecked()) {
                            } else {
                                getPresenter().requestCancelOverNight(holdPositionId);
                            }
                        }
                    }
                }
            });


            // openDirector "1" counts take-profit as the distance above the open price and
            // stop-loss as the distance below it; any other value reverses both. For example, open
            // 10.00, take-profit 10.30 and code 100 give 30 points.
            if (retDataBean.getOpenDirector().equals("1")) {
                // A stored limit of zero means none is set, so the side starts at 0 points with
                // the empty-state label.
                if (SafeParser.parseDouble(retDataBean.getTpPrice()) == 0) {
                    mTpPrice = "0";
                    mTpPricePoint = 0;
                    mBinding.takeProfitLeftNum.setVisibility(View.VISIBLE);
                    mBinding.takeProfitRightNum.setVisibility(View.GONE);
                    // The max must be set before the progress, because the bar clamps progress to
                    // its current max.
                    mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
                    mBinding.takeProfitSeekBar.setProgress(0);
                } else {
                    Double temptp = (SafeParser.parseDouble(retDataBean.getTpPrice()) - SafeParser.parseDouble(retDataBean.getOpenPrice())) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName());
                    // The computed product is rounded to whole points before it is compared with
                    // the whole number parsed from formatted text.
                    if (Math.round(temptp) == SafeParser.parseDouble(tpPricePoint)) {
                        // A limit equal to the sku's own default is shown as unset, with 0 points
                        // and an empty value text.
                        mTpPrice = "0";
                        mTpPricePoint = 0;
                        mBinding.takeProfitRightNum.setText("");
                        mBinding.takeProfitLeftNum.setVisibility(View.VISIBLE);
                        mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
                        mBinding.takeProfitSeekBar.setProgress(0);
                    } else {
                        // If the setProgress below changes the progress, the seek-bar listener
                        // replaces this text and sets mTpPricePoint and mTpPrice from the new
                        // value.
                        mBinding.takeProfitRightNum.setText("200%（" + MoneyFormatUtils.formatDecimal(temptp, 0) +
                                "点 " + (mTpPrice = MoneyFormatUtils.formatDecimal(temptp * profit, 2)) +
                                "元）");
                        mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
                        // intValue truncates the distance, and the bar clamps it to
                        // maxTpPricePoint.
                        mBinding.takeProfitSeekBar.setProgress(new Double(temptp).intValue());
                    }
                }
                if (SafeParser.parseDouble(retDataBean.getSlPrice()) == 0) {
                    mSlPrice = "0";
                    mSlPricePoint = 0;
                    mBinding.stopLossLeftNum.setVisibility(View.VISIBLE);
                    mBinding.stopLossRightNum.setVisibility(View.GONE);
                    mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
                    mBinding.stopLossSeekBar.setProgress(0);
                } else {
                    // For openDirector "1" the stop-loss distance is the open price minus the stop
                    // price; for example, open 10.00 and stop 9.80 with code 100 give 20 points.
                    Double tempsl = (SafeParser.parseDouble(retDataBean.getOpenPrice()) - SafeParser.parseDouble(retDataBean.getSlPrice())) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName());
                    if (Math.round(tempsl) == SafeParser.parseDouble(slPricePoint)) {
                        mSlPrice = "0";
                        mSlPricePoint = 0;
                        mBinding.stopLossRightNum.setText("");
                        mBinding.stopLossLeftNum.setVisibility(View.VISIBLE);
                        mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
                        mBinding.stopLossSeekBar.setProgress(0);
                    } else {
                        mBinding.stopLossRightNum.setText("75%（" + MoneyFormatUtils.formatDecimal(tempsl, 0) +
                                "点 " + (mSlPrice = MoneyFormatUtils.formatDecimal(tempsl * profit, 2)) +
                                "元）");
                        mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
                        mBinding.stopLossSeekBar.setProgress(new Double(tempsl).intValue());
                    }
                }
            } else {
                // Reversed direction: each limit's distance is measured from the open price the
                // opposite way to the branch above.
                if (SafeParser.parseDouble(retDataBean.getTpPrice()) == 0) {
                    mTpPrice = "0";
                    mTpPricePoint = 0;
                    mBinding.takeProfitLeftNum.setVisibility(View.VISIBLE);
                    mBinding.takeProfitRightNum.setVisibility(View.GONE);
                    mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
                    mBinding.takeProfitSeekBar.setProgress(0);
                } else {
                    // For example, open 10.00 and take-profit 9.70 with code 100 give 30 points.
                    Double temptp = (SafeParser.parseDouble(retDataBean.getOpenPrice()) - SafeParser.parseDouble(retDataBean.getTpPrice())) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName());
                    if (Math.round(temptp) == SafeParser.parseDouble(tpPricePoint)) {
                        mTpPrice = "0";
                        mTpPricePoint = 0;
                        mBinding.takeProfitRightNum.setText("");
                        mBinding.takeProfitLeftNum.setVisibility(View.VISIBLE);
                        mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
                        mBinding.takeProfitSeekBar.setProgress(0);
                    } else {
                        mBinding.takeProfitRightNum.setText("200%（" + MoneyFormatUtils.formatDecimal(temptp, 0) +
                                "点 " + (mTpPrice = MoneyFormatUtils.formatDecimal(temptp * profit, 2)) +
                                "元）");
                        mBinding.takeProfitSeekBar.setMax(maxTpPricePoint);
                        mBinding.takeProfitSeekBar.setProgress(new Double(temptp).intValue());
                    }
                }
                if (SafeParser.parseDouble(retDataBean.getSlPrice()) == 0) {
                    mSlPrice = "0";
                    mSlPricePoint = 0;
                    mBinding.stopLossLeftNum.setVisibility(View.VISIBLE);
                    mBinding.stopLossRightNum.setVisibility(View.GONE);
                    mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
                    mBinding.stopLossSeekBar.setProgress(0);
                } else {
                    // For example, open 10.00 and stop 10.20 with code 100 give 20 points.
                    Double tempsl = (SafeParser.parseDouble(retDataBean.getSlPrice()) - SafeParser.parseDouble(retDataBean.getOpenPrice())) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName());
                    if (Math.round(tempsl) == SafeParser.parseDouble(slPricePoint)) {
                        mSlPrice = "0";
                        mSlPricePoint = 0;
                        mBinding.stopLossRightNum.setText("");
                        mBinding.stopLossLeftNum.setVisibility(View.VISIBLE);
                        mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
                        mBinding.stopLossSeekBar.setProgress(0);
                    } else {
                        mBinding.stopLossRightNum.setText("75%（" + MoneyFormatUtils.formatDecimal(tempsl, 0) +
                                "点 " + (mSlPrice = MoneyFormatUtils.formatDecimal(tempsl * profit, 2)) +
                                "元）");
                        mBinding.stopLossSeekBar.setMax(maxSlPricePoint);
                        mBinding.stopLossSeekBar.setProgress(new Double(tempsl).intValue());
                    }
                }
            }
        } else {
            // For any couponId other than "0" both bars are shown full at a fixed 10%, and every
            // adjuster and the switch are disabled. None of the listeners above are attached on
            // this path.
            mBinding.stopLossSeekBar.setMax(10);
            mBinding.takeProfitSeekBar.setMax(10);
            mBinding.stopLossSeekBar.setProgress(10);
            mBinding.takeProfitSeekBar.setProgress(10);
            mBinding.stopLossSeekBar.setProgressDrawable(getAppDrawable(R.drawable.seekbar_c9_50));
            mBinding.takeProfitSeekBar.setProgressDrawable(getAppDrawable(R.drawable.seekbar_c1_50));
            mBinding.stopLossRightNum.setText("10%");
            mBinding.takeProfitRightNum.setText("10%");
            mBinding.postponeSwitch.setEnabled(false);
            mBinding.postponeSwitch.setChecked(false);
            mBinding.stopLossSeekBar.setEnabled(false);
            mBinding.takeProfitSeekBar.setEnabled(false);
            mBinding.stopLossMinusImage.setEnabled(false);
            mBinding.stopLossPlusImage.setEnabled(false);
            mBinding.takeProfitMinusImage.setEnabled(false);
            mBinding.takeProfitPlusImage.setEnabled(false);
        }
    }

    /**
     * On any non-null result the dialog shows a toast and closes. For error 100006 it also reads
     * the stored market status, so that status must already have arrived.
     */
    public void showBaseBenNoGenericsEntity(BaseBenNoGenericsEntity baseBenNoGenericsEntity) {
        this.baseBenNoGenericsEntity = baseBenNoGenericsEntity;
        if (baseBenNoGenericsEntity != null) {
            if (baseBenNoGenericsEntity.getErrNum().equals("100006")) {
                // The server's message is shown only when both the market status and the order
                // status are "1"; otherwise the fixed closed-market message is shown.
                if (getMarketStatusEntity.getRetData().getMarketStatus().equals("1") && getMarketStatusEntity.getRetData().getOrderStatus().equals("1"))
                    showToast(baseBenNoGenericsEntity.getErrMsg());
                else
                    showToast("休市中，不可修改");
            } else {
                showToast(baseBenNoGenericsEntity.getErrMsg());
            }
            dismiss();
        }
    }

    /**
     * Stored for the error-100006 check in showBaseBenNoGenericsEntity.
     */
    public void showGetMarketStatusEntity(GetMarketStatusEntity getMarketStatusEntity) {
        this.getMarketStatusEntity = getMarketStatusEntity;
    }

    public void showGetCommodityConfigEntity(GetCommodityConfigEntity getCommodityConfigEntity) {
    }

    public void showCoupoQueryListEntity(CoupoQueryListEntity couponQueryEntity) {

    }

    /**
     * Pass "0" for the editable layout; any other value gives the fixed, disabled one.
     */
    public CheckFullStopDialog setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public CheckFullStopDialog setHoldPositionId(String holdPositionId) {
        this.holdPositionId = holdPositionId;
        return this;
    }

    public CheckFullStopDialog setCommodityId(String commodityId) {
        this.commodityId = commodityId;
        return this;
    }

    public CheckFullStopDialog setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public CheckFullStopDialog setCommodityConfigEntity(GetCommodityConfigEntity commodityConfigEntity) {
        this.commodityConfigEntity = commodityConfigEntity;
        return this;
    }

    /**
     * Supplies the prepay and the default take-profit and stop-loss amounts that set the point
     * ranges.
     */
    public CheckFullStopDialog setSkuVOBean(HoldOrderListEntity.RetDataBean.SkuVOBean skuVOBean) {
        this.skuVOBean = skuVOBean;
        return this;
    }

    /**
     * Supplies the open price, direction, current limits and fees that initViewCreated reads
     * whenever couponId is "0".
     */
    public CheckFullStopDialog setRetDataBean(HoldOrderListEntity.RetDataBean retDataBean) {
        this.retDataBean = retDataBean;
        return this;
    }

    /**
     * Its values must be dash-separated with at least seven fields for the entry under skuId to
     * give a per-point amount.
     */
    public CheckFullStopDialog setSkuMap(Map<String, String> skuMap) {
        this.skuMap = skuMap;
        return this;
    }

    public CheckFullStopDialog setBuyOrSell(int buyOrSell) {
        this.buyOrSell = buyOrSell;
        return this;
    }

    /**
     * These setters write fields inherited from BaseDialogFragment and return this for chaining.
     */
    public CheckFullStopDialog setmCancelOutside(boolean mCancelOutside) {
        this.mCancelOutside = mCancelOutside;
        return this;
    }

    public CheckFullStopDialog setmOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
        return this;
    }

    public CheckFullStopDialog setmDialogWidthRate(float rate) {
        this.mDialogWidthRate = rate;
        return this;
    }

    public CheckFullStopDialog setmDialogHeightRate(float rate) {
        this.mDialogHeightRate = rate;
        return this;
    }

    public CheckFullStopDialog setmDimAmount(float rate) {
        this.mDimAmount = rate;
        return this;
    }

    public CheckFullStopDialog setmGravity(int mGravity) {
        this.mGravity = mGravity;
        return this;
    }

    /**
     * The callback is told when the binding is ready and when the dialog is destroyed.
     */
    public CheckFullStopDialog setOnDialogCallback(OnDialogCallback callback) {
        this.mCallback = callback;
        return this;
    }

    /**
     * onDataBinding runs at the start of view creation, before any listeners are set. onDestory
     * runs from onDestroy. Both receive the dialog they fire on.
     */
    public interface OnDialogCallback {
        void onDataBinding(CheckFullStopDialog checkFullStopDialog, ViewDataBinding mBinding);

        void onDestory(CheckFullStopDialog mCheckoutDialogFragment);
    }

    /**
     * A no-op implementation, so callers can override only the method they need.
     */
    public static class SimpleOnDialogCallback implements OnDialogCallback {
        @Override
        public void onDataBinding(CheckFullStopDialog
                                          checkFullStopDialog, ViewDataBinding mBinding) {

        }

        @Override
        public void onDestory(CheckFullStopDialog mCheckoutDialogFragment) {

        }
    }
}
