package com.privador.stargame.feature.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.feature.common.data.bean.WithdrawConfig
import com.privador.stargame.feature.withdraw.vm.WithdrawVM

class WithdrawConfigContent(
    private val viewModel: WithdrawVM,
    private val uiState: State<UiDataState<WithdrawConfig>>
) {

    /**
     * Call only once the state holds data; the non-null assertion throws NullPointerException
     * otherwise.
     */
    @Composable
    operator fun invoke(passedConfig: WithdrawConfig) {
        // The shown config is read from the current ui state, not from the argument
        val config = uiState.value.data!!
        WithdrawContent(viewModel, config)
    }
}
