/*
 * Rebuilds the withdraw config held in the view model's configState so that only the clicked
 * withdraw item has isCheck set, then writes a fresh copy of the state back instead of editing the
 * old lists.
 */
package com.privador.stargame.feature.withdraw

import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.feature.common.data.bean.WithdrawConfig
import com.privador.stargame.feature.common.data.bean.WithdrawItem
import com.privador.stargame.feature.withdraw.vm.WithdrawVM

// Marks only the clicked item as selected: mode 0 works on the coin list, any other mode on the red pack list
class WithdrawItemToggle(
    val viewModel: WithdrawVM,
    val mode:Int
) : Function2<Int, WithdrawItem, Unit> {
    override fun invoke(index: Int, clickedItem: WithdrawItem) {
        // If no config has been loaded yet, the click is ignored.
        val config = viewModel.configState.value.data?:return

        if(mode == 0){
            val data = config.coin_configs?:return
            val newData = ArrayList<WithdrawItem>()
            data.forEach {
                // Matching uses equality with clickedItem, so every element equal to it is checked
                // and all others are cleared.
                newData.add(it.copy(isCheck = it == clickedItem))
            }
            // Assigning a copied state and config leaves the previous config object and its list
            // untouched.
            viewModel.configState.value = viewModel.configState.value.copy(
                data = config.copy(coin_configs = newData))
        }else{
            // A missing red pack list ends the call without touching the state.
            val data = config.redpack_configs?:return
            val newData = ArrayList<WithdrawItem>()
            data.forEach {
                newData.add(it.copy(isCheck = it == clickedItem))
            }
            viewModel.configState.value = viewModel.configState.value.copy(
                data = config.copy(redpack_configs = newData))
        }

    }
}
