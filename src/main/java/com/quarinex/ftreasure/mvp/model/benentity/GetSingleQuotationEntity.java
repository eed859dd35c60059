package com.quarinex.ftreasure.mvp.model.benentity;

import com.quarinex.ftreasure.base.BaseBenEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;

import java.io.Serializable;

/**
 * 商品单品行情. The quotation has the same keys as one entry of the quotation list, so it reuses
 * that bean.
 */
public class GetSingleQuotationEntity extends BaseBenEntity<GetSingleQuotationEntity.RetDataBean> implements Serializable {

    public static class RetDataBean implements Serializable {

        private GetQuotationListEntity.RetDataBean.QuotitionListBean.QuotationBean quotation;

        public GetQuotationListEntity.RetDataBean.QuotitionListBean.QuotationBean getQuotation() {
            return quotation;
        }
    }
}
