/*
 * A settings screen for the signed-in user, built with Compose, whose rows open fixed destinations
 * or pass selector codes to the view model. SetActivity hosts SettingsScreen and also watches two
 * view model event flows; either event sends the user back to the login screen and closes the
 * other activities. The account row does not call the view model directly: it only shows a
 * confirmation window, and confirming that window is what hands code 1 to MeVMActions. Row
 * callbacks are built once per composition key with remember, so recomposition reuses the same
 * callback objects.
 */
package com.privador.stargame.feature.main

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import com.privador.stargame.core.ActivityManager
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.CommonViewBar
import com.privador.stargame.core.commonui.NavigationAction
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.util.toast.ToastUtil
import com.privador.stargame.feature.login.LoginActivity
import com.privador.stargame.feature.main.window.CancelUserConfirmWindow
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.ui.theme.SkyBlue
import com.privador.stargame.ui.theme.SoftBlue
import com.jalnebex.APP.R

import kotlinx.coroutines.launch

class SetActivity : BaseActivity<MeVM>() {
    @Composable
    override fun SetScreen() {
        SettingsScreen(getViewModel())
    }

    /**
     * Each flow gets its own launch because collect suspends for as long as the flow is active, so
     * a second collect placed after the first in one coroutine would never start. Both coroutines
     * run in lifecycleScope and stop when the activity is destroyed.
     */
    override fun createObserver() {
        lifecycleScope.launch {
            getViewModel().logoutEventFlow.collect {
                // The login screen is started before the other activities are finished, so the app
                // still has a screen to show.
                LoginActivity.startActivity(this@SetActivity)
                ActivityManager.finishAllExceptLogin()
            }
        }
        lifecycleScope.launch {
            getViewModel().destroyUserEventFlow.collect {
                LoginActivity.startActivity(this@SetActivity)
                ActivityManager.finishAllExceptLogin()
                // Only this event adds a toast; otherwise it is handled the same way as the logout
                // event.
                ToastUtil.showToast(getString(R.string.user_account_destroy))
            }
        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SetActivity::class.java)
            context.startActivity(intent)
        }
    }
}

@Composable
fun SettingsScreen(
    vm: MeVM
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleBar(
            title = stringResource(id = R.string.set),
            background = Color.Transparent
        )
        SpaceHeight(20.dp)

        // The three rows below differ only in their text and the code handed to NavigationAction.
        // Keying remember on context rebuilds each callback only when the context changes.
        CommonViewBar(
            leftText = stringResource(id = R.string.user_agreement_none),
            showArrow = false,
            onClick = remember(context) { NavigationAction(context, 11) }
        )
        SpaceHeight(12.dp)

        CommonViewBar(
            leftText = stringResource(id = R.string.private_agreement_none),
            showArrow = false,
            onClick = remember(context) { NavigationAction(context, 12) }
        )
        SpaceHeight(12.dp)

        CommonViewBar(
            leftText = stringResource(id = R.string.about_us),
            showArrow = false,
            onClick = remember(context) { NavigationAction(context, 13) }
        )
        SpaceHeight(12.dp)

        // This row goes through the view model, not through NavigationAction, so remember is keyed
        // on vm.
        CommonViewBar(
            leftText = stringResource(id = R.string.check_update),
            showArrow = false,
            onClick = remember(vm) { MeVMActions(vm, 0) }
        )
        SpaceHeight(12.dp)

        // This state is remembered for the whole screen and is shared by the window's dismiss
        // callback (selector 0) and the row's click callback (selector 1).
        val isShowCancelConfirmWindow = remember { mutableStateOf(false) }
        // The confirmation window is part of the composition only while the flag is true.
        if (isShowCancelConfirmWindow.value) {
            CancelUserConfirmWindow(
                onDismiss = remember { MainBooleanSetter(isShowCancelConfirmWindow, 0) },
                onConfirm = remember(vm) { MeVMActions(vm, 1) },
            )
        }
        CommonViewBar(
            leftText = stringResource(id = R.string.logout_account),
            showArrow = false,
            onClick = remember { MainBooleanSetter(isShowCancelConfirmWindow, 1) }
        )

        // The weighted spacer fills the column's leftover height, which pushes the button below it
        // to the bottom. The SpaceHeight after the button sets its distance from the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        ComposeCommonBtn(
            modifier = Modifier
                .height(42.dp)
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            text = stringResource(id = R.string.logout),
            onClick = remember(vm) { MeVMActions(vm, 2) },
            gradientStart = SkyBlue,
            gradientEnd = SoftBlue
        )
        SpaceHeight(80.dp)
    }
}
