/*
 * Binds one of GameMainActivity's button actions to a no-argument function. The constructor stores
 * the activity and an id, and invoke dispatches on the id to the activity's view models or to
 * navigation, always returning Unit.
 */
package com.privador.stargame.feature.game;

import com.privador.stargame.feature.withdraw.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameMainActionCallback implements Function0<Unit> {
    public final int actionId;
    public final GameMainActivity activity;

    public GameMainActionCallback(GameMainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        // The activity reference is kept for the callback's whole lifetime, so invoking it later
        // still reaches that same instance.
        switch (this.actionId) {
            case 0:
                activity.getSignVM().clickSignShowWindow();
                break;
            case 1:
                WithdrawActivity.Companion.startActivity(activity);
                break;
            case 2:
                activity.getViewModel().gameOverState.setValue(Boolean.FALSE);
                break;
            case 3:
                // Ids 3, 4 and 8 differ only in the number passed to loadRewardVideo: 1, 3 and 5.
                activity.getAdAppVM().loadRewardVideo(1);
                break;
            case 4:
                activity.getAdAppVM().loadRewardVideo(3);
                break;
            case 5:
                // Ids 5, 6 and 7 only clear or hide state in the sign, task and red packet view
                // models; none of them loads anything.
                activity.getSignVM().clearSignResult();
                break;
            case 6:
                activity.getTaskVM().hideRewardWindow();
                break;
            case 7:
                activity.getRedPackageRainVM().clearOpenCheck();
                break;
            case 8:
                // The package is opened on the server before the video load is requested; keep this
                // order.
                activity.getRedPackageRainVM().redPacketRainOpen();
                activity.getAdAppVM().loadRewardVideo(5);
                break;
            default:
                // Ids 0 to 8 run an action; any other id moves the task to the back, as the
                // back-pressed callback does.
                activity.moveTaskToBack(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
