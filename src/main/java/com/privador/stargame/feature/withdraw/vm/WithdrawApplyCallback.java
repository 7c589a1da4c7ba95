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

    public WithdrawApplyCallback(WithdrawItem withdrawItem, WithdrawVM withdrawVM, int i) {
        this.index = i;
        this.item = withdrawItem;
        this.vm = withdrawVM;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(WithdrawApplyResult obj) {
        int i = this.index;
        WithdrawApplyResult withdrawApplyResult = (WithdrawApplyResult) obj;
        // Both branches are identical. The index only tells call sites apart.
        switch (i) {
            case 0:
                // A null result, or one without withdraw_result, only shows the apply-success
                // toast. No transfer is started and applyResult is left unchanged.
                WithdrawApplyModel withdraw_result = withdrawApplyResult != null ? withdrawApplyResult.getWithdraw_result() : null;
                WithdrawVM withdrawVM = this.vm;
                if (withdraw_result != null) {
                    // The shown money is overwritten with the chosen item's amount before
                    // applyResult is published, so observers never see the server's value.
                    withdrawApplyResult.getWithdraw_result().setMoney(this.item.getAmount());
                    withdrawVM.getApplyResult().setValue(withdrawApplyResult.getWithdraw_result());
                    WithdrawApplyModel withdraw_result2 = withdrawApplyResult.getWithdraw_result();
                    String mch_no = withdrawApplyResult.getMch_no();
                    // The transfer uses the published model's package info and the merchant number
                    // from the outer result. Its callback gets the same model instance.
                    WechatApi.INSTANCE.requestMerchantTransfer(withdraw_result2.getPackage_info(), mch_no, new WechatWithdrawCallback(withdrawVM, withdraw_result2));
                } else {
                    withdrawVM.showToastRes(R.string.withdraw_apply_success);
                }
                return Unit.INSTANCE;
            default:
                // A null result, or one without withdraw_result, only shows the apply-success
                // toast. No transfer is started.
                WithdrawApplyModel withdraw_result3 = withdrawApplyResult != null ? withdrawApplyResult.getWithdraw_result() : null;
                WithdrawVM withdrawVM2 = this.vm;
                if (withdraw_result3 != null) {
                    // The item's amount replaces the money before the model is published, as in
                    // the first branch.
                    withdrawApplyResult.getWithdraw_result().setMoney(this.item.getAmount());
                    withdrawVM2.getApplyResult().setValue(withdrawApplyResult.getWithdraw_result());
                    WithdrawApplyModel withdraw_result4 = withdrawApplyResult.getWithdraw_result();
                    String mch_no2 = withdrawApplyResult.getMch_no();
                    WechatApi.INSTANCE.requestMerchantTransfer(withdraw_result4.getPackage_info(), mch_no2, new WechatWithdrawCallback(withdrawVM2, withdraw_result4));
                } else {
                    withdrawVM2.showToastRes(R.string.withdraw_apply_success);
                }
                return Unit.INSTANCE;
        }
    }
}
