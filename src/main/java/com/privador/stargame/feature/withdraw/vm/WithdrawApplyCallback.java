/*
 * Kotlin Function1 given a WithdrawApplyResult. When the result carries a withdraw_result, that
 * model gets the clicked item's amount as its money and is published to the view model's
 * applyResult. Its package_info and the result's mch_no then go to WechatApi, together with a
 * WechatWithdrawCallback that holds the view model and the model. A null result, or a null
 * withdraw_result, only shows the withdraw_apply_success toast. The index picks between two
 * branches with the same steps.
 */
package com.privador.stargame.feature.withdraw.vm;

import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel;
import com.privador.stargame.feature.common.data.bean.WithdrawApplyResult;
import com.privador.stargame.feature.common.data.bean.WithdrawItem;
import com.privador.stargame.feature.common.wechat.WechatApi;
import com.jalnebex.APP.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles a withdraw apply result: starts the WeChat transfer when one is returned, else shows success.
public final class WithdrawApplyCallback implements Function1<WithdrawApplyResult, Unit> {
    public final int index;
    public final WithdrawItem item;
    public final WithdrawVM vm;

    public WithdrawApplyCallback(WithdrawItem item, WithdrawVM vm, int index) {
        this.index = index;
        this.item = item;
        this.vm = vm;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(WithdrawApplyResult result) {
        switch (this.index) {
            case 0:
                // This read is null-safe. A null result falls through to the toast branch, and so
                // does a result whose withdraw_result is null.
                WithdrawApplyModel applyModel = result != null ? result.getWithdraw_result() : null;
                if (applyModel != null) {
                    // setMoney runs before setValue, so applyResult is never set to the model
                    // before it holds the item's amount.
                    result.getWithdraw_result().setMoney(this.item.getAmount());
                    this.vm.getApplyResult().setValue(result.getWithdraw_result());
                    WithdrawApplyModel publishedModel = result.getWithdraw_result();
                    String mchNo = result.getMch_no();
                    // The model just published is the same object handed to
                    // WechatWithdrawCallback, together with the view model.
                    WechatApi.INSTANCE.requestMerchantTransfer(publishedModel.getPackage_info(), mchNo, new WechatWithdrawCallback(this.vm, publishedModel));
                } else {
                    this.vm.showToastRes(R.string.withdraw_apply_success);
                }
                return Unit.INSTANCE;
            // Any index other than 0 runs exactly the steps of case 0.
            default:
                WithdrawApplyModel applyModel2 = result != null ? result.getWithdraw_result() : null;
                if (applyModel2 != null) {
                    result.getWithdraw_result().setMoney(this.item.getAmount());
                    this.vm.getApplyResult().setValue(result.getWithdraw_result());
                    WithdrawApplyModel publishedModel2 = result.getWithdraw_result();
                    String mchNo2 = result.getMch_no();
                    WechatApi.INSTANCE.requestMerchantTransfer(publishedModel2.getPackage_info(), mchNo2, new WechatWithdrawCallback(this.vm, publishedModel2));
                } else {
                    this.vm.showToastRes(R.string.withdraw_apply_success);
                }
                return Unit.INSTANCE;
        }
    }
}
