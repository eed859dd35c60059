/*
 * Declares a presenter with no members, extending the raw RxPresenter type.
 */
package com.quarinex.ftreasure.mvp.presenter;

import com.module.mvp.presenter.RxPresenter;

public class MarketShowPresenter extends RxPresenter {
}
