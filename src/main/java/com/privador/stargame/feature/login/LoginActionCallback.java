/*
 * Dispatches LoginActivity button actions by id through two pieces of activity state: the login
 * window flag and the agreement flag from getLoginPrompt. Ids 2 and 3 start login, with id 3 doing
 * so only when agreement is already set. Id 4 flips the agreement, and any id outside 0 to 4
 * clears the view model's login state. Every branch returns Unit, typed as Object.
 */
package com.privador.stargame.feature.login;

import androidx.compose.runtime.MutableState;

import com.privador.stargame.core.ActivityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActionCallback implements Function0<Object> {
    public final int actionId;
    public final LoginActivity activity;

    public LoginActionCallback(LoginActivity loginActivity, int actionId) {
        this.actionId = actionId;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // This only hides the window; the agreement flag keeps its current value.
                activity.getShowLoginWindow().setValue(Boolean.FALSE);
                break;
            case 1:
                // Declining clears the agreement, closes all other tracked activities, then
                // finishes this one explicitly.
                activity.getLoginPrompt().setValue(Boolean.FALSE);
                ActivityManager.INSTANCE.finishAllExceptLogin();
                activity.finish();
                break;
            case 2:
                // The agreement is stored before startWechatLogin runs.
                activity.getLoginPrompt().setValue(Boolean.TRUE);
                activity.startWechatLogin();
                break;
            case 3:
                // Ask for agreement first, otherwise log in directly
                if (!activity.getLoginPrompt().getValue()) {
                    activity.getShowLoginWindow().setValue(Boolean.TRUE);
                } else {
                    activity.startWechatLogin();
                }
                break;
            case 4:
                MutableState<Boolean> agreeState = activity.getLoginPrompt();
                // Reads and then writes the same state, so false becomes true, after which id 3
                // goes straight to startWechatLogin.
                agreeState.setValue(!agreeState.getValue());
                break;
            default:
                activity.currentViewModel().clearLoginState();
                break;
        }
        return Unit.INSTANCE;
    }
}
