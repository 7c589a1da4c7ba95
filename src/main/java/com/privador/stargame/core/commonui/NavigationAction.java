/*
 * Click action that either closes the current screen or starts another activity, chosen by an
 * integer kind fixed at construction. Every branch of invoke returns Unit, so it can be passed
 * wherever a no-argument Kotlin callback is expected. Web pages get their URL from
 * AppCacheManager's loaded config at the moment of the click.
 */
package com.privador.stargame.core.commonui;

import android.content.Context;

import com.privador.stargame.app.AppCacheManager;
import com.privador.stargame.core.base.BaseActivity;
import com.privador.stargame.feature.common.WebActivity;
import com.privador.stargame.feature.game.GameMainActivity;
import com.privador.stargame.feature.lottery.LotteryActivity;
import com.privador.stargame.feature.me.MeActivity;
import com.privador.stargame.feature.me.MeInfoActivity;
import com.privador.stargame.feature.me.MySplinterActivity;
import com.privador.stargame.feature.task.TaskListActivity;
import com.privador.stargame.feature.withdraw.WithdrawActivity;
import com.privador.stargame.feature.withdraw.WithdrawHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0<Unit> {
    public final Context context;
    /**
     * Selects the branch in invoke: 0 to 20 have their own cases, and every other value, negatives
     * included, falls to the withdraw history screen.
     */
    public final int kind;

    public NavigationAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // Kind 0 finishes the context only when it is a BaseActivity; for any other
                // context, such as an application context, the click does nothing.
                BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                if (baseActivity != null) {
                    baseActivity.finish();
                }
                return unit;
            case 1:
                // Several kinds lead to the same screen: 1 and 20 open the lottery, 3 and 15 the
                // splinter page, 14, 17 and 18 the withdraw page.
                LotteryActivity.Companion.startActivity(context);
                return unit;
            case 2:
                MeActivity.Companion.startActivity(context);
                return unit;
            case 3:
                MySplinterActivity.Companion.startActivity(context);
                return unit;
            case 4:
                TaskListActivity.Companion.startActivity(context);
                return unit;
            case 5:
                // Kinds 5, 8, 10 and 12 open the privacy URL, 6, 7, 9 and 11 the user agreement,
                // and 13 the about-us page, each in WebActivity; loadConfig is called on each such
                // click rather than when the action is built.
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getPrivacy_url());
                return unit;
            case 6:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getUser_agreement());
                return unit;
            case 7:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getUser_agreement());
                return unit;
            case 8:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getPrivacy_url());
                return unit;
            case 9:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getUser_agreement());
                return unit;
            case 10:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getPrivacy_url());
                return unit;
            case 11:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getUser_agreement());
                return unit;
            case 12:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getPrivacy_url());
                return unit;
            case 13:
                WebActivity.Companion.startActivity(context, AppCacheManager.loadConfig().getAbout_us_url());
                return unit;
            case 14:
                WithdrawActivity.Companion.startActivity(context);
                return unit;
            case 15:
                MySplinterActivity.Companion.startActivity(context);
                return unit;
            case 16:
                MeInfoActivity.Companion.startActivity(context);
                return unit;
            case 17:
                WithdrawActivity.Companion.startActivity(context);
                return unit;
            case 18:
                WithdrawActivity.Companion.startActivity(context);
                return unit;
            case 19:
                // Kind 19 is the only one that opens the game main screen.
                GameMainActivity.Companion.startActivity(context);
                return unit;
            case 20:
                LotteryActivity.Companion.startActivity(context);
                return unit;
            default:
                WithdrawHistoryActivity.Companion.startActivity(context);
                return unit;
        }
    }
}
