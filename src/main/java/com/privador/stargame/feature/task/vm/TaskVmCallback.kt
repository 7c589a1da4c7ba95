/*
 * Routes an asynchronous task-center result into TaskVM, with the branch chosen by the caseId
 * fixed at construction. Cases 0 and 2 cache a TaskResult in AppCacheManager and publish it as
 * task list or game task list state. Cases 1 and 3 publish a MyAppException as error state, and
 * any other unknown id shows its message as a toast. Cases 4 and 5 reload game tasks and may show
 * a reward window, while case 6 shows one and then reloads the task list. Each branch casts result
 * to the type it expects, so the caseId must match the call it serves.
 */
package com.privador.stargame.feature.task.vm

import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.commonui.page.PageState
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.commonui.page.createDataState
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.feature.common.data.bean.TaskCompleteModel
import com.privador.stargame.feature.common.data.bean.TaskItemModel
import com.privador.stargame.feature.common.data.bean.TaskResult
import com.privador.stargame.feature.common.data.bean.TaskRewardedModel
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel

class TaskVmCallback(private val vm: TaskVM, private val caseId: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (caseId) {
            0 -> {
                val value = (result as TaskResult?)
                // 缓存任务中心数据
                value?.let { v -> AppCacheManager.taskResultState.value = v }
                val data = createDataState<Any?>(value)
                // A null result also counts as empty here, because a null value gives a null date.
                if (value?.date.isNullOrEmpty()) {
                    data.uiState = PageState.SuccessFirstEmpty()
                }
                vm.taskListState.value = data
            }
            1 -> {
                val value = (result as MyAppException)
                vm.taskListState.value = createDataState(errorCode = value.errorCode, errorMessage = value.errorMessage)
            }
            2 -> {
                val value = (result as TaskResult?)
                // 缓存任务中心数据
                value?.let { v -> AppCacheManager.taskResultState.value = v }
                // The game list is always marked SuccessFirstEmpty. Its data is null when the
                // result or task_list is null.
                vm.gameTaskListState.value = UiDataState<Any?>(
                    uiState = PageState.SuccessFirstEmpty(),
                    data = (value?.let { value.task_list?.filter { it.isGameTask() }?.sortGameTasks()?.toMutableList() })
                )
            }
            3 -> {
                val value = (result as MyAppException)
                vm.gameTaskListState.value = createDataState(errorCode = value.errorCode, errorMessage = value.errorMessage)
            }
            4, 5 -> {
                val value = (result as TaskCompleteModel?)
                // The reload runs before the reward check, so it happens even without a video
                // reward.
                vm.getGameTaskList()
                value?.video_reward?.let {
                    val rewardModel = TaskRewardedWindowModel().apply {
                        coin = it.actual_coin
                        money = it.actual_amount
                    }
                    vm.showRewardWindow(rewardModel)
                }
            }
            6 -> {
                val value = (result as TaskRewardedModel?)
                val rewardModel = TaskRewardedWindowModel().apply {
                    // A missing reward detail still opens the window, with 0 coin and 0.0 money.
                    coin = value?.reward_detail?.coin ?: 0
                    money = value?.reward_detail?.money ?: 0.0
                }
                vm.showRewardWindow(rewardModel)
                vm.getTaskList()
            }
            else -> {
                (result as MyAppException)
                vm.showToast(result.errorMessage.orEmpty())
            }
        }
    }
}
