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
                loginActivity.showAgreeTipState.setValue(Boolean.FALSE);
                break;
            case 1:
                // Declining clears the agreement, closes all tracked activities, then finishes
                // this one explicitly.
                loginActivity.agreeState.setValue(Boolean.FALSE);
                ActivityManager.finishAllActivities();
                loginActivity.finish();
                break;
            case 2:
                // The agreement is stored before doLogin runs.
                loginActivity.agreeState.setValue(Boolean.TRUE);
                loginActivity.doLogin();
                break;
            case 3:
                // Ask for agreement first, otherwise log in directly
                if (!((Boolean) loginActivity.agreeState.getValue())) {
                    loginActivity.showAgreeTipState.setValue(Boolean.TRUE);
                } else {
                    loginActivity.doLogin();
                }
                break;
            case 4:
                MutableState agreeState = loginActivity.agreeState;
                // Flips the current agreement value.
                agreeState.setValue(!((Boolean) agreeState.getValue()));
                break;
            default:
                ((LoginVM) loginActivity.getViewModel()).loginResult.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
