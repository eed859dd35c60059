package com.quarinex.ftreasure.mvp.model.benentity;

import java.io.Serializable;

/**
 * 发票信息, sent as JSON (Gson) in the deliver request.
 */
public class FxMallOrderInvoiceBean implements Serializable {

    private String invoice_type;

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }
}
