package com.privador.stargame.feature.me.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.UserDetailModel
import com.privador.stargame.tools.UserUtils
import com.jalnebex.APP.R
import kotlinx.coroutines.launch

/**
 * kind picks the branch, and result is read per kind: MyAppException for 3 and any unmatched kind,
 * UserDetailModel? for 4, ignored otherwise.
 */
class MeActionHandler(private val vm: MeVM, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            //logout
            0 -> {
                // The local id and token are cleared before the task starts, so they are gone even
                // if the task fails.
                clearUserCache()
                vm.viewModelScope.launch { vm.logoutSucceeded() }
            }
            //destroyUser
            1 -> {
                clearUserCache()
                vm.viewModelScope.launch { vm.destroyUserSucceeded() }
            }
            //userAuthentication success
            2 -> {
                vm.viewModelScope.launch { vm.userAuthenticationSucceeded() }
            }
            //userAuthentication failure
            3 -> {
                // This cast throws if result is not a MyAppException.
                val exception = result as MyAppException
                vm.viewModelScope.launch { vm.userAuthenticationFailed(exception) }
            }
            //user detail loaded
            4 -> {
                // A null result leaves the stored user and state unchanged.
                val data = result as UserDetailModel?
                if (data != null) {
                    // A null avatar is stored as an empty string.
                    UserUtils.USER_AVATAR = data.avatar ?: ""
                    UserUtils.USER_CODE = data.user_code
                    vm.userDetailState.value = data
                }
            }
            //user detail request failed
            5 -> vm.showToastRes(R.string.get_user_info_failure)
            //failure
            else -> vm.showToast((result as MyAppException).errorMessage ?: "")
        }
    }

    // Resets the stored user id and token
    private fun clearUserCache() {
        UserUtils.USER_ID = 0
        UserUtils.TOKEN = ""
    }
}
