/*
 * Backs the "Me" screen by sending one request per action through sendHttp. Most actions pass two
 * MeActionHandler objects built with this VM and an integer code, one for success and one for
 * failure; getWallet passes only a GrayscaleBalanceAction. Outcome events go out through three
 * MutableSharedFlows, which the suspend Succeeded/Failed methods emit into. These flows use
 * default settings, so they keep no replay, and an emission made with no active collector is lost.
 * User details start as a placeholder with id 0 and nick name "--".
 */
package com.privador.stargame.feature.me.vm

import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.base.SingletonProvider
import com.privador.stargame.core.commonui.GrayscaleBalanceAction
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.MeMenuItem
import com.privador.stargame.feature.common.data.bean.UserDetailModel
import com.privador.stargame.feature.common.data.mCommonApi
import com.privador.stargame.tools.UserUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * "我的"界面的 ViewModel
 */
class MeVM : BaseVM() {

    /** The five Me menu items (SingletonProvider's else branch). */
    @Suppress("UNCHECKED_CAST")
    val menuItems: List<MeMenuItem> by lazy { SingletonProvider(8)() as List<MeMenuItem> }

    /**
     * Internal, so other code in the module can write it; userDetail is the read-only view.
     */
    internal val userDetailState = MutableStateFlow(UserDetailModel(0, nick_name = "--"))
    val userDetail: StateFlow<UserDetailModel> = userDetailState.asStateFlow()

    private val logoutEvents = MutableSharedFlow<Unit>()
    val logoutEventFlow = logoutEvents.asSharedFlow()

    private val destroyUserEvents = MutableSharedFlow<Unit>()
    val destroyUserEventFlow = destroyUserEvents.asSharedFlow()

    private val authEvents = MutableSharedFlow<UiDataState<Unit>>()
    val authEventFlow = authEvents.asSharedFlow()

    fun destroyUser() {
        sendHttp({
            mCommonApi.userCancel()
        }, MeActionHandler(this, 1), MeActionHandler(this, 7))
    }

    fun getMeInfo() {
        sendHttp({
            // The id from UserUtils is sent as a string.
            mCommonApi.getUserInfo(UserUtils.getUserId().toString())
        }, MeActionHandler(this, 4), MeActionHandler(this, 5))
    }

    fun getWallet() {
        sendHttp({
            mCommonApi.getUserWallet()
        }, GrayscaleBalanceAction(4))
    }

    fun logout() {
        sendHttp({
            mCommonApi.logout()
        }, MeActionHandler(this, 0), MeActionHandler(this, 6))
    }

    fun userAuthentication(name: String, idNo: String) {
        sendHttp({
            mCommonApi.userAuthentication(name, idNo)
        }, MeActionHandler(this, 2), MeActionHandler(this, 3))
    }

    /**
     * A plain emit on a replay-less flow: it only reaches collectors subscribed at that moment.
     */
    suspend fun logoutSucceeded() {
        logoutEvents.emit(Unit)
    }

    suspend fun destroyUserSucceeded() {
        destroyUserEvents.emit(Unit)
    }

    suspend fun userAuthenticationSucceeded() {
        // Success is sent as a UiDataState whose data is Unit, so collectors of authEventFlow tell
        // success from failure by the state's content.
        authEvents.emit(UiDataState<Unit>().apply { setData(Unit) })
    }

    suspend fun userAuthenticationFailed(exception: MyAppException) {
        // A null errorMessage becomes an empty string, so setError always receives a non-null
        // message alongside the error code.
        authEvents.emit(UiDataState<Unit>().apply {
            setError(
                exception.errorCode,
                exception.errorMessage ?: ""
            )
        })
    }

    companion object
}
