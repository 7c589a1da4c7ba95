/*
 * Holds the task screen's state as StateFlows and starts its HTTP calls. Each list load first
 * marks its state as refreshing. sendHttp then runs an mCommonApi call and hands the result to a
 * TaskVmCallback built with this VM and a type code. The reward window is a nullable StateFlow
 * where null means hidden.
 */
package com.privador.stargame.feature.task.vm

import androidx.lifecycle.viewModelScope
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.commonui.page.PageState
import com.privador.stargame.core.commonui.page.UiDataState
import com.privador.stargame.core.util.http.sendHttp
import com.privador.stargame.feature.common.data.bean.TaskRewardedWindowModel
import com.privador.stargame.feature.common.data.mCommonApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TaskVM : BaseVM() {
    /** 奖励弹窗数据流 */
    val rewardWindowState = MutableStateFlow<TaskRewardedWindowModel?>(null)
    /**
     * Read-only view of rewardWindowState for the UI to collect.
     */
    val rewardWindowFlow: StateFlow<TaskRewardedWindowModel?> = rewardWindowState.asStateFlow()

    /**
     * Both lists start from an empty UiDataState typed Any?, so the type does not limit what the
     * callbacks store.
     */
    val taskListState = MutableStateFlow(UiDataState<Any?>())
    val taskListFlow = taskListState.asStateFlow()
    val gameTaskListState = MutableStateFlow(UiDataState<Any?>())
    val gameTaskListFlow = gameTaskListState.asStateFlow()


    /** 加载任务列表数据 */
    fun getTaskList() {
        // Copies the current state with only uiState set to refreshing, so any list already loaded
        // stays while the request runs.
        viewModelScope.launch { taskListState.value = taskListState.value.copy(uiState = PageState.LoadingRefreshState) }

        sendHttp(
            block = { mCommonApi.taskList() },
            onSuccess = TaskVmCallback(this, 0),
            onError = TaskVmCallback(this, 1))
    }

    /** 加载游戏任务列表数据 */
    fun getGameTaskList() {
        viewModelScope.launch { gameTaskListState.value = gameTaskListState.value.copy(uiState = PageState.LoadingRefreshState) }

        // Sends the same taskList request as getTaskList, and only the callback codes 2 and 3
        // differ.
        sendHttp(
            block = { mCommonApi.taskList() },
            onSuccess = TaskVmCallback(this, 2),
            onError = TaskVmCallback(this, 3))
    }

    /** 完成任务 */
    fun completeWatchVideoTask(taskId: String) {
        // No onError is passed, so a failed completion reaches no TaskVmCallback.
        sendHttp(
            block = { mCommonApi.taskComplete("watch_ad", taskId) },
            onSuccess = TaskVmCallback(this, 4))
    }

    fun completeGameTask(taskId: String) {
        // Uses the same endpoint as the video task with the task kind game_level, and success goes
        // to code 5.
        sendHttp(
            block = { mCommonApi.taskComplete("game_level", taskId) },
            onSuccess = TaskVmCallback(this, 5))
    }

    /** 隐藏奖励弹窗 */
    fun hideRewardWindow() {
        viewModelScope.launch {
            // StateFlow drops values equal to the current one, so hiding an already hidden window
            // changes nothing.
            rewardWindowState.emit(null)
        }
    }

    /** 显示奖励弹窗 */
    fun showRewardWindow(model: TaskRewardedWindowModel) {
        viewModelScope.launch {
            rewardWindowState.emit(model)
        }
    }

    /** 领取任务奖励 */
    fun taskReward(rewardId: Int) {
        // rewardId is an Int, unlike the String task ids, and the outcomes go to codes 6 and 7.
        sendHttp(
            block = { mCommonApi.taskReward(rewardId) },
            onSuccess = TaskVmCallback(this, 6),
            onError = TaskVmCallback(this, 7)
        )
    }

    companion object
}
