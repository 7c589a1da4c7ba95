package com.privador.stargame.feature.game;

import com.privador.stargame.feature.game.vm.GameMainVM;
import com.privador.stargame.feature.withdraw.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback type for several actions of GameMainActivity; actionId picks which one runs.
 */
public final class GameMainActionCallback implements Function0<Unit> {
    public final int actionId;
    public final GameMainActivity activity;

    public GameMainActionCallback(GameMainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        GameMainActivity gameMainActivity = this.activity;
        switch (this.actionId) {
            case 0:
                gameMainActivity.getSignVM().clickSignShowWindow();
                break;
            case 1:
                WithdrawActivity.Companion.startActivity(gameMainActivity);
                break;
            case 2:
                ((GameMainVM) gameMainActivity.getViewModel()).gameOverState.setValue(Boolean.FALSE);
                break;
            case 3:
                gameMainActivity.getAdAppVM().loadRewardVideo(1);
                break;
            case 4:
                gameMainActivity.getAdAppVM().loadRewardVideo(3);
                break;
            case 5:
                gameMainActivity.getSignVM().clearSignResult();
                break;
            case 6:
                gameMainActivity.getTaskVM().hideRewardWindow();
                break;
            case 7:
                gameMainActivity.getRedPackageRainVM().clearOpenCheck();
                break;
            case 8:
                // The package is opened on the server before the video load is requested; keep this
                // order.
                gameMainActivity.getRedPackageRainVM().redPacketRainOpen();
                gameMainActivity.getAdAppVM().loadRewardVideo(5);
                break;
            default:
                // Ids 0 to 8 run an action; any other id moves the task to the back, as the
                // back-pressed callback does.
                gameMainActivity.moveTaskToBack(true);
                break;
        }
        return unit;
    }
}
