/*
 * Shows an order confirmation form for taking delivery of a held position. The intent extras set
 * by start carry the order info, quantity, position id, open price, the position as JSON and a
 * dash-separated sku string. initView finds each view by id, parses the position and requests the
 * province list. It then computes the goods total, deposit, price difference and amount due, and
 * fills the labels. The area label opens ProvinceDialog to set provinceCode, and the order button
 * validates the contact fields and calls requestDeliverOpen. showBaseBenNoGenericsEntity toasts
 * the reply and closes on errNum "99999".
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.base.BaseBenNoGenericsEntity;
import com.quarinex.ftreasure.mvp.model.benentity.FxMallOrderInvoiceBean;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.benentity.ProvincelistEntity;
import com.quarinex.ftreasure.mvp.presenter.ConfirmOrderPresenter;
import com.quarinex.ftreasure.mvp.ui.dialog.ProvinceDialog;
import com.module.base.activity.BaseToolbarActivity;
import com.module.common.widget.superview.AutofitTextView;
import com.module.common.widget.superview.SuperButton;
import com.module.mvp.factory.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CommodityConfigSync;
import com.google.gson.Gson;
import unnamed.MoneyFormatUtils;
import unnamed.RecyclerViewUtils;
import unnamed.SafeParser;

@RequiresPresenter(ConfirmOrderPresenter.class)
public class ConfirmOrderActivity extends BaseToolbarActivity<ConfirmOrderPresenter, ViewDataBinding> {
    /**
     * Filled by showProvincelistEntity. ProvinceDialog is handed this list when the area label is
     * tapped, so it is empty until the reply has arrived.
     */
    private List<ProvincelistEntity.RetDataBean> list = new ArrayList<>();
    /**
     * Set from extras in initView. getStringExtra returns null for a missing key, replacing these
     * empty defaults.
     */
    private String orderInfoList = "";
    private String num = "";
    private String holdPositionID = "";
    /**
     * Set only by the province dialog callback. Submission is refused while it is empty.
     */
    private String provinceCode = "";
    private String openPrice = "";
    private String retDataBeanJson = "";
    private String skuMap = "";

    /**
     * Position parsed from the "retDataBean" extra. Every price figure reads its skuVO, open and
     * current prices, direction or quantity.
     */
    private HoldOrderListEntity.RetDataBean retDataBean;

    @Override
    protected boolean isHasBinding() {
        // Returning false opts out of the base class binding, which is why initView finds every
        // view with findViewById.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerViewUtils.setStatusBarColor(this, getResources().getColor(R.color.C6), 0);

        orderInfoList = getIntent().getStringExtra("orderInfoList");
        num = getIntent().getStringExtra("num");
        holdPositionID = getIntent().getStringExtra("holdPositionID");
        openPrice = getIntent().getStringExtra("openPrice");
        retDataBeanJson = getIntent().getStringExtra("retDataBean");
        skuMap = getIntent().getStringExtra("skuMap");

        // Toolbar views are looked up inside the included goods_toolbar layout; the other views
        // come from the activity root. setToolbar uses the toolbar and toolbarTvCenter found here.
        view = findViewById(R.id.goods_toolbar);

        toolbarTvLeft = view.findViewById(R.id.toolbar_tv_left);
        toolbarTvCenter = view.findViewById(R.id.toolbar_tv_center);
        toolbarTvRight = view.findViewById(R.id.toolbar_tv_right);
        toolbar = view.findViewById(R.id.toolbar);
        appbarlayout = view.findViewById(R.id.appbarlayout);
        lineView = findViewById(R.id.line_view);

        nameTitleActv = findViewById(R.id.name_title_actv);
        nameActv = findViewById(R.id.name_actv);
        nameView = findViewById(R.id.name_view);

        phoneTitleActv = findViewById(R.id.phone_title_actv);
        phoneActv = findViewById(R.id.phone_actv);
        phoneView = findViewById(R.id.phone_view);

        emailTitleActv = findViewById(R.id.email_title_actv);
        emailActv = findViewById(R.id.email_actv);
        emailView = findViewById(R.id.email_view);

        areaTitleActv = findViewById(R.id.area_title_actv);
        areaActv = findViewById(R.id.area_actv);
        areaView = findViewById(R.id.area_view);

        adressTitleActv = findViewById(R.id.adress_title_actv);
        adressActv = findViewById(R.id.adress_actv);
        adressView = findViewById(R.id.adress_view);

        comtypeIconAciv = findViewById(R.id.comtype_icon_aciv);
        comtypeNameActv = findViewById(R.id.comtype_name_actv);
        comtypePriceActv = findViewById(R.id.comtype_price_actv);

        comtypeNumberTitleActv = findViewById(R.id.comtype_number_title_actv);
        comtypeNumberActv = findViewById(R.id.comtype_number_actv);

        comtypeTotalPriceTitleActv = findViewById(R.id.comtype_total_price_title_actv);
        comtypeTotalPriceActv = findViewById(R.id.comtype_total_price_actv);

        depositTitleActv = findViewById(R.id.deposit_title_actv);
        depositActv = findViewById(R.id.deposit_actv);

        decreaseTitleActv = findViewById(R.id.decrease_title_actv);
        decreaseActv = findViewById(R.id.decrease_actv);

        freightTitleActv = findViewById(R.id.freight_title_actv);
        freightActv = findViewById(R.id.freight_actv);

        coverTitleActv = findViewById(R.id.cover_title_actv);
        coverActv = findViewById(R.id.cover_actv);

        nestedscrollview = findViewById(R.id.nestedscrollview);

        totalActv = findViewById(R.id.total_actv);
        totalNumActv = findViewById(R.id.total_num_actv);
        totalCl = findViewById(R.id.total_cl);
        orderSb = findViewById(R.id.order_sb);
        cl = findViewById(R.id.cl);

        if (!TextUtils.isEmpty(retDataBeanJson))
            retDataBean = new Gson().fromJson(retDataBeanJson, HoldOrderListEntity.RetDataBean.class);

        // The province list arrives later through showProvincelistEntity, and the figures below do
        // not wait for it.
        getPresenter().requestProvincelist();

        // Deposit is (prepay + commission) times the num extra. For example, prepay 100,
        // commission 5 and num 3 give 315.
        Double deposit = (SafeParser.parseDouble(retDataBean.getSkuVO().getPrepay()) + SafeParser.parseDouble(retDataBean.getSkuVO().getCommision())) * SafeParser.parseDouble(num);

        // Goods total is open price × weight × num. For example, 400 × 2 × 3 gives 2400.
        Double comtypeTotalPriceActvDouble = SafeParser.parseDouble(openPrice) * SafeParser.parseDouble(retDataBean.getSkuVO().getWeight()) * SafeParser.parseDouble(num);

        // skuMap is split on "-". Only if there are at least seven parts is the third part (index
        // 2) used as print. Otherwise print stays 0 and the difference below comes out as 0.
        String[] spl = new String[0];
        if (!TextUtils.isEmpty(skuMap)) {
            spl = skuMap.split("-");
        }
        Double print = 0.;
        if (spl.length >= 7) {
            print = SafeParser.parseDouble(spl[2]);
        }

        Double decimal = 0.;
        // Direction "1" takes current minus open price; any other value takes open minus current.
        // The result is scaled by the commodity type code, by print and by the position's own num,
        // not the num extra. For example, cur 410, open 400, code 1, print 2 and num 3 give 10 × 2
        // × 3 = 60.
        if (retDataBean.getOpenDirector().equals("1")) {
            decimal = (SafeParser.parseDouble(retDataBean.getCurPrice()) - SafeParser.parseDouble(retDataBean.getOpenPrice())) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName());
            decimal = print * decimal;
            decimal = decimal * SafeParser.parseDouble(retDataBean.getNum());
        } else {
            decimal = (SafeParser.parseDouble(retDataBean.getOpenPrice()) - SafeParser.parseDouble(retDataBean.getCurPrice())) * CommodityConfigSync.getCommodityTypeCode(retDataBean.getStrCommodityName());
            decimal = print * decimal;
            decimal = decimal * SafeParser.parseDouble(retDataBean.getNum());
        }

        // Amount due is goods total − deposit − difference. With the figures above, 2400 − 315 −
        // 60 = 2025.
        Double comtypeNumberTotalPriceActvDouble = comtypeTotalPriceActvDouble - deposit - decimal;

        // The unit price label shows openPrice × weight; the total price label shows the goods total.
        comtypePriceActv.setText("¥ " + MoneyFormatUtils.formatMoney(SafeParser.parseDouble(openPrice) * SafeParser.parseDouble(retDataBean.getSkuVO().getWeight())));
        // The two full-width bracketed markers are removed from the item name before it is shown.
        comtypeNameActv.setText(retDataBean.getSkuVO().getItem_name().replace("（预）", "").replace("（回）", ""));
        comtypeNumberActv.setText(num);
        comtypeTotalPriceActv.setText("¥ " + MoneyFormatUtils.formatMoney(comtypeTotalPriceActvDouble));
        depositActv.setText("¥ " + MoneyFormatUtils.formatMoney(deposit));
        decreaseActv.setText("¥ " + MoneyFormatUtils.formatMoney(decimal));
        totalNumActv.setText("¥ " + MoneyFormatUtils.formatMoney(comtypeNumberTotalPriceActvDouble));


        // The dialog shows the loaded provinces at 0.85 width rate and 0 height rate, with 0.5
        // dim, centred. Touching outside does not close it. A pick stores the province code and
        // shows the province name.
        areaActv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProvinceDialog.create()
                        .setBeanList(list)
                        .setmDialogWidthRate(0.85f)
                        .setmDialogHeightRate(0.0f)
                        .setmDimAmount(0.5f)    //图层颜色的透明度
                        .setmGravity(Gravity.CENTER)
                        .setmCancelOutside(false)
                        .setOnDialogCallback(new ProvinceDialog.OnDialogCallback() {
                            @Override
                            public void onDataBinding(ProvinceDialog dialog, ViewDataBinding bind, ProvincelistEntity.RetDataBean retDataBean) {
                                // Only the code is sent with the order; the name is shown to the
                                // user.
                                provinceCode = retDataBean.getProvinceCode();
                                areaActv.setText(retDataBean.getProvinceName());
                            }

                            @Override
                            public void onDestoryDialog(ProvinceDialog dialog) {

                            }
                        }).showDialogFragment(getSupportFragmentManager());
            }
        });

        orderSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, phone, email, province, address. The first empty one
                // shows its toast and nothing is sent.
                if (TextUtils.isEmpty(nameActv.getText())) {
                    showToast("请输入名字");
                } else if (TextUtils.isEmpty(phoneActv.getText())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(emailActv.getText())) {
                    showToast("请输入email");
                } else if (TextUtils.isEmpty(provinceCode)) {
                    showToast("请选择所在地区");
                } else if (TextUtils.isEmpty(adressActv.getText())) {
                    showToast("请输入详细地址");
                } else {

                    FxMallOrderInvoiceBean fxMallOrderInvoiceBean = new FxMallOrderInvoiceBean();
                    // The invoice is sent as the JSON of a bean whose only field set here is
                    // invoice type "1".
                    fxMallOrderInvoiceBean.setInvoice_type("1");//发票类型

                    // Arguments follow the presenter's order: order info, num extra, address,
                    // name, phone, email, province code, invoice JSON, position id.
                    getPresenter().requestDeliverOpen(orderInfoList,
                            num,
                            adressActv.getText().toString(),//收件人详细地址
                            nameActv.getText().toString(),
                            phoneActv.getText().toString(),
                            emailActv.getText().toString(),
                            provinceCode,
                            new Gson().toJson(fxMallOrderInvoiceBean),
                            holdPositionID);
                }
            }
        });
    }

    @Override
    protected Toolbar setToolbar() {
        toolbarTvCenter.setText("确认订单");
        toolbarTvCenter.setTextColor(getAppColor(R.color.C2));
        toolbar.setNavigationIcon(R.mipmap.navicon_back_black);
        return toolbar;
    }

    /**
     * Each map entry becomes a string extra under its own key, so callers must use the keys that
     * initView reads. A null map starts the screen with no extras.
     */
    public static void start(Context context, Map<String, String> map) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);

        if (map != null) {
            for (Map.Entry<String, String> key : map.entrySet()) {
                intent.putExtra(key.getKey(), key.getValue());
            }
        }
        context.startActivity(intent);
    }

    /**
     * The server message is toasted whatever the outcome; only errNum "99999" closes the screen.
     */
    public void showBaseBenNoGenericsEntity(BaseBenNoGenericsEntity baseBenNoGenericsEntity) {
        if (baseBenNoGenericsEntity != null) {
            showToast(baseBenNoGenericsEntity.getErrMsg());
            if (baseBenNoGenericsEntity.getErrNum().equals("99999")) {
                finish();
            }
        }
    }

    public void showProvincelistEntity(ProvincelistEntity provincelistEntity) {
        if (provincelistEntity != null) {

            // A non-empty list is appended, so a second reply would add the provinces again.
            if (provincelistEntity.getRetData() != null && provincelistEntity.getRetData().size() != 0) {
                list.addAll(provincelistEntity.getRetData());
            }
        }
    }

    /**
     * 集成布局
     */
    private View view;
    private TextView toolbarTvLeft;//返回键
    private TextView toolbarTvCenter;//标题
    private TextView toolbarTvRight;

    private Toolbar toolbar;//toolbar控件
    private AppBarLayout appbarlayout;//appbarlayout控件
    private View lineView;

    private AppCompatTextView nameTitleActv;
    private TextInputEditText nameActv;
    private View nameView;

    private AppCompatTextView phoneTitleActv;
    private TextInputEditText phoneActv;
    private View phoneView;

    private AppCompatTextView emailTitleActv;
    private TextInputEditText emailActv;
    private View emailView;

    private AppCompatTextView areaTitleActv;
    /**
     * A display label rather than an edit field; its text is set only from the province dialog.
     */
    private AutofitTextView areaActv;
    private View areaView;

    private AppCompatTextView adressTitleActv;
    private TextInputEditText adressActv;
    private View adressView;

    private AppCompatImageView comtypeIconAciv;
    private AppCompatTextView comtypeNameActv;
    private AppCompatTextView comtypePriceActv;

    private AppCompatTextView comtypeNumberTitleActv;
    private AutofitTextView comtypeNumberActv;

    private AppCompatTextView comtypeTotalPriceTitleActv;
    private AutofitTextView comtypeTotalPriceActv;

    private AppCompatTextView depositTitleActv;
    private AutofitTextView depositActv;

    private AppCompatTextView decreaseTitleActv;
    private AutofitTextView decreaseActv;

    private AppCompatTextView freightTitleActv;
    private AutofitTextView freightActv;

    private AppCompatTextView coverTitleActv;
    private AutofitTextView coverActv;

    private NestedScrollView nestedscrollview;

    private AppCompatTextView totalActv;
    private AppCompatTextView totalNumActv;
    private ConstraintLayout totalCl;
    private SuperButton orderSb;
    private ConstraintLayout cl;
}
