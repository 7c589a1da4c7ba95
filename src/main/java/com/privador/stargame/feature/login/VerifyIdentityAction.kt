/*
 * Turns a name and ID number into a userAuthentication call on the hosting activity's meViewModel,
 * so it can be passed wherever a (String, String) -> Unit callback is taken.
 */
package com.privador.stargame.feature.login

import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.me.vm.MeVM
import com.privador.stargame.feature.withdraw.WithdrawActivity

// Real-name verification callback shared by the login (type 0) and withdraw screens
class VerifyIdentityAction(
    private val activity: BaseActivity<*>,
    private val type: Int
) : (String, String) -> Unit {
    override fun invoke(name: String, idNo: String) {
        // Type 0 needs a LoginActivity and any other value needs a WithdrawActivity. A mismatch
        // throws ClassCastException.
        when (type) {
            0 -> (activity as LoginActivity).meViewModel.userAuthentication(name, idNo)
            else -> (activity as WithdrawActivity).meViewModel.userAuthentication(name, idNo)
        }
    }
}
