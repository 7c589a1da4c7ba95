package com.privador.stargame.feature.login;

import androidx.compose.runtime.MutableState;

import com.privador.stargame.core.ActivityManager;
import com.privador.stargame.feature.login.vm.LoginVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of LoginActivity chosen by actionId; always returns Unit.
 */
public final class LoginActionCallback implements Function0<Object> {
    public final int actionId;
    public final LoginActivity activity;

    public LoginActionCallback(LoginActivity loginActivity, int actionId) {
        this.actionId = actionId;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        LoginActivity loginActivity = this.activity;
        switch (this.actionId) {
            case 0:
                loginActivity.getShowLoginWindow().setValue(Boolean.FALSE);
                break;
            case 1:
                // Declining clears the agreement, closes all other tracked activities, then
                // finishes this one explicitly.
                loginActivity.getLoginPrompt().setValue(Boolean.FALSE);
                ActivityManager.INSTANCE.finishAllExceptLogin();
                loginActivity.finish();
                break;
            case 2:
                // The agreement is stored before startWechatLogin runs.
                loginActivity.getLoginPrompt().setValue(Boolean.TRUE);
                loginActivity.startWechatLogin();
                break;
            case 3:
                // Ask for agreement first, otherwise log in directly
                if (!((Boolean) loginActivity.getLoginPrompt().getValue())) {
                    loginActivity.getShowLoginWindow().setValue(Boolean.TRUE);
                } else {
                    loginActivity.startWechatLogin();
                }
                break;
            case 4:
                MutableState<Boolean> agreeState = loginActivity.getLoginPrompt();
                // Flips the current agreement value.
                agreeState.setValue(!((Boolean) agreeState.getValue()));
                break;
            default:
                ((LoginVM) loginActivity.currentViewModel()).clearLoginState();
                break;
        }
        return Unit.INSTANCE;
    }
}
