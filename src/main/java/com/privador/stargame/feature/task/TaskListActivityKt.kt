/*
 * Draws the task screen: a title bar, two balance pills that share one withdraw callback, a daily
 * sign-in card and the list of tasks. State comes from four places. Coin and money balances and
 * the cached task config come from AppCacheManager flows. The sign-in answer comes from
 * SignVM.signModelFlow, and the list's loading state comes from TaskVM.taskListFlow.
 * StarTaskListScreen passes the view models down, SignItemUI requests the sign model once when it
 * first appears, and row taps go back to the view models or start the game and lottery activities.
 */
@file:JvmName("TaskListActivityKt")

package com.privador.stargame.feature.task

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.privador.stargame.app.AppCacheManager
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.CommonViewDivide
import com.privador.stargame.core.commonui.ComposeCommonBtn
import com.privador.stargame.core.commonui.GradientProgressBar
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.core.commonui.page.DefaultEmptyUI
import com.privador.stargame.core.commonui.page.DefaultErrorUI
import com.privador.stargame.core.commonui.page.SmartRefreshContent
import com.privador.stargame.core.commonui.roundRippleClickable
import com.privador.stargame.feature.ad.vm.AdAppVM
import com.privador.stargame.feature.common.data.bean.TaskItemModel
import com.privador.stargame.feature.common.data.bean.SignModel
import com.privador.stargame.feature.game.GameMainActivity
import com.privador.stargame.feature.lottery.LotteryActivity
import com.privador.stargame.feature.task.vm.SignVM
import com.privador.stargame.feature.task.vm.TaskVM
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.ErrorRed
import com.privador.stargame.ui.theme.LightPeach
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.DeepOrange
import com.privador.stargame.ui.theme.LightOrange
import com.privador.stargame.ui.theme.SurfaceTint
import com.privador.stargame.ui.theme.SkyBlue
import com.privador.stargame.ui.theme.SoftBlue
import com.privador.stargame.ui.theme.WhiteContent
import com.jalnebex.APP.R

import kotlin.collections.ArrayList

/**
 * Sign-in card with a date icon, two fixed hint lines and a button whose label and action depend
 * on whether check-in is done, as read from the model the view model publishes.
 */
@Composable
fun SignItemUI(modifier: Modifier = Modifier, vm: SignVM) {
    
    
    // Collected as State so the card recomposes whenever the view model emits a new sign answer,
    // including the one requested by the LaunchedEffect at the end.
    val state = vm.signModelFlow.collectAsState()
    
    // The first padding leaves a 12dp gap outside the white card and the second spaces the content
    // inside it; swapping them would move where the white background ends.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(horizontal = 12.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 20.dp)
    ) {
        Box(
            modifier = Modifier
            .size(40.dp)
            .background(Color(0xFFE5F0FE), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.mipmap.ic_sign_date),
                contentDescription = "Date"
            )
        }
        
        Spacer(Modifier.width(12.dp))
        
        // weight(1f) lets the two hint lines take whatever width is left between the 40dp icon and
        // the 84dp button.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.sign_year_tip),
                color = DarkSlate,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 14.sp
            )
            
            Spacer(Modifier.height(4.dp))
            
            Text(
                text = stringResource(R.string.sign_2day_tip),
                color = DimGrey,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
        
        
        // The value is read here, so only the button branch below depends on the sign state.
        val signUiState = state.value
        // Null data, such as before the first answer arrives, and a false or null flag all fall to
        // the else branch, so the sign button shows until checkin_status is exactly true.
        when ((signUiState.data as SignModel?)?.checkin_status) {
            true -> {
                // No onClick is passed, so after check-in the button only shows the already-signed
                // label.
                ComposeCommonBtn(
                    modifier = Modifier.width(84.dp).height(32.dp),
                    text = stringResource(R.string.already_sign),
                    containerColor = SurfaceTint
                )
            }
            else -> {
                // Keyed on vm, so the same function reference is reused across recompositions and
                // is rebuilt only if a different view model is passed.
                val onBtnClick = remember(vm) { vm::clickSignShowWindow }
                ComposeCommonBtn(
                    modifier = Modifier.width(84.dp).height(32.dp),
                    text = stringResource(R.string.to_sign),
                    gradientStart = SkyBlue,
                    gradientEnd = SoftBlue,
                    onClick = onBtnClick
                )
            }
        }
        
    }
    
    // Keyed on Unit, so the request runs once when the card enters composition, not on every
    // recomposition; it runs again only if the card leaves and re-enters the tree.
    LaunchedEffect(Unit) { vm.getSignModel() }
    
}


/**
 * Entry point of the task screen; the caller owns the three view models and the withdraw callback
 * that both balance pills share.
 */
@Composable
fun StarTaskListScreen(taskVm: TaskVM,adAppVm: AdAppVM,signVm: SignVM,onWithdrawClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTitleBar(
            title = stringResource(R.string.task_list),
            background = Color.Transparent
        )
        
        // Fills the space under the title bar and keeps 10dp free at the bottom below the task
        // list.
        Column(
            modifier = Modifier.fillMaxSize().padding(bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                // The coin balance is shown as the raw number through toString, while the money
                // balance below goes through Utils.formatAmount; each collectAsState recomposes on
                // its own flow.
                WithdrawBtn(
                    isCoin = true,
                    amount = AppCacheManager.coinFlow.collectAsState().value.toString(),
                    onClick = onWithdrawClick
                )
                Spacer(modifier = Modifier.width(8.dp))
                WithdrawBtn(
                    isCoin = false,
                    amount = Utils.formatAmount(AppCacheManager.moneyFlow.collectAsState().value),
                    onClick = onWithdrawClick
                )
            }
            
            Spacer(Modifier.height(12.dp))
            SignItemUI(vm = signVm)
            
            Spacer(Modifier.height(10.dp))
            
            // Remembered per view model so every row receives the same lambda. The tapped task is
            // ignored, and every video task calls loadRewardVideo with the same argument, 4.
            val onTaskVideoClick = remember(adAppVm) { { _: TaskItemModel -> adAppVm.loadRewardVideo(4) } }
            // The claim is made by task id, so a row only has to pass its model. taskListFlow is
            // what SmartRefreshContent receives, but the rows themselves are read from
            // AppCacheManager inside TaskListContent.
            val onRewardClick = remember(taskVm) { { task: TaskItemModel -> taskVm.taskReward(task.id) } }
            // An empty answer or a failed load replaces the list; tapping the error reloads it.
            SmartRefreshContent(
                taskVm.taskListFlow.collectAsState().value, { taskVm.getTaskList() }, false,
                emptyContent = { DefaultEmptyUI(it) },
                errorContent = { _, _ -> DefaultErrorUI(stringResource(R.string.touch_try_again)) { taskVm.getTaskList() } }
            ) { TaskListContent(onTaskVideoClick, onRewardClick) }
            
        }
    }
}

/**
 * One task row with title, progress bar and count, description, any coin or money reward, and at
 * most one action button.
 */
@Composable
fun TaskItemUI(
    model: TaskItemModel,
    onVideoClick: (TaskItemModel) -> Unit,
    onRewardClick: (TaskItemModel) -> Unit
) {
    // Read here because the game and lottery branches start activities from this context.
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // weight(1f) gives the title the width left after the fixed 100dp bar and the
                // count, and the ellipsis keeps it on one line.
                Text(
                    text = model.title,
                    color = DarkSlate,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )
                
                Spacer(modifier = Modifier.width(9.dp))
                
                // A non-positive target counts as 1 to avoid dividing by zero
                GradientProgressBar(
                    progress = model.user_progress.progress.toFloat() / (model.user_progress.target_value.takeIf { it > 0 } ?: 1),
                    modifier = Modifier
                        .size(width = 100.dp, height = 8.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    color = Color(0xFFE6F1FD),
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(
                                0xFF49C0FF
                            ), Color(0xFF49C0FF)
                        )
                    )
                )
                
                Spacer(modifier = Modifier.width(9.dp))
                
                // Shows the raw numbers. For progress 3 of target 5 the bar above gets 3f / 5 =
                // 0.6. With a target of 0 this text reads 2/0, while the bar divides by 1 and gets
                // 2.0.
                Text(
                    text = "${model.user_progress.progress}/${model.user_progress.target_value}",
                    color = DimGrey,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            
            Spacer(Modifier.height(6.dp))
            
            Text(
                text = model.description,
                color = DimGrey,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        
        Spacer(Modifier.height(11.dp))
        
        // SpaceBetween spreads the reward groups and the button across the row; if both rewards
        // are zero, the button is the only child and sits at the start.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each reward shows only when positive, so coin_reward 50 with money_reward 0 shows
            // just "+50" beside the coin icon.
            if (model.coin_reward > 0) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_coin),
                        contentDescription = "Coin",
                        modifier = Modifier.size(30.dp)
                    )
                    SpaceWidth(8.dp)
                    Text(
                        text = "+${model.coin_reward}",
                        color = LightPeach,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            // Money rewards use the package icon and red text, and the value is printed as it is
            // with a plus sign.
            if (model.money_reward > 0) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.ic_package),
                        contentDescription = "Coin",
                        modifier = Modifier.size(30.dp)
                    )
                    SpaceWidth(8.dp)
                    Text(
                        text = "+${model.money_reward}",
                        color = ErrorRed,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            
            when {
                // Branches are tested top to bottom and the first match wins. A rewarded task
                // shows the finished button even if it is also a video or game task, and a
                // claimable task shows the claim button before its type is checked. A task
                // matching none of the six cases gets no button.
                model.user_progress.isRewarded() -> {
                    // No onClick is passed, so the finished state is a grey label only.
                    ComposeCommonBtn(
                        modifier = Modifier.size(width=84.dp, height = 32.dp),
                        text = stringResource(R.string.finish_worker),
                        textColor = WhiteContent,
                        containerColor = Color(0xFFC5C5C5)
                    )
                }
                
                model.user_progress.canReward() -> {
                    // Keyed on the model as well as the callback, so a row that now shows another
                    // task claims that task's id and not the old one.
                    val onClick = remember(model, onRewardClick) {
                        { onRewardClick(model) }
                    }
                    ComposeCommonBtn(
                        modifier = Modifier.size(width=84.dp, height = 32.dp),
                        text = stringResource(R.string.get_reward),
                        gradientStart = LightOrange,
                        gradientEnd = DeepOrange,
                        onClick =  onClick
                    )
                }
                
                model.isVideoTask() -> {
                    // Keyed the same way, so the click always hands the current model to the
                    // screen's video callback.
                    val onClick = remember(onVideoClick, model) {
                        { onVideoClick(model) }
                    }
                    ComposeCommonBtn(
                        modifier = Modifier.size(width=84.dp, height = 32.dp),
                        text = stringResource(R.string.see_video),
                        onClick = onClick
                    )
                }
                
                model.isGameTask() -> {
                    // Game tasks open GameMainActivity from the current context. There is no result,
                    // so progress changes only when the config is refreshed.
                    val onClick = remember(context) {
                        { context.startActivity(Intent(context, GameMainActivity::class.java)) }
                    }
                    ComposeCommonBtn(
                        modifier = Modifier.size(width=84.dp, height = 32.dp),
                        text = stringResource(R.string.go_worker),
                        onClick = onClick
                    )
                }
                
                model.isLotteryTask() -> {
                    // Like the game branch, opens LotteryActivity with a plain intent and reads no
                    // result.
                    val onClick = remember(context) {
                        { context.startActivity(Intent(context, LotteryActivity::class.java)) }
                    }
                    ComposeCommonBtn(
                        modifier = Modifier.size(width=84.dp, height = 32.dp),
                        text = stringResource(R.string.go_worker),
                        onClick = onClick
                    )
                }
                
                model.isInvite() -> {
                    val onClick = remember {
                        { }
                    }
                    ComposeCommonBtn(
                        modifier = Modifier.size(width=84.dp, height = 32.dp),
                        text = stringResource(R.string.go_worker),
                        onClick = onClick
                    )
                }
            }
        }
    }
}

/**
 * Lists the tasks cached in AppCacheManager. The list updates whenever taskResultFlow emits.
 */
@Composable
fun TaskListContent(
    onVideoClick: (TaskItemModel) -> Unit,
    onRewardClick: (TaskItemModel) -> Unit
) {
    // A null config, such as before anything is cached, falls back to an empty list, so the
    // LazyColumn shows no rows.
    val config = AppCacheManager.taskResultFlow.collectAsState().value
    val taskList: ArrayList<TaskItemModel> = config?.task_list ?: arrayListOf()
    
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(Color.White, RoundedCornerShape(10.dp))
    ) {
        // No key is given, so rows are matched by position when the list changes. The remember
        // calls in TaskItemUI include the model in their keys, so a position that now holds
        // another task gets new click lambdas.
        items(taskList) { model ->
            TaskItemUI(
                model = model,
                onVideoClick = onVideoClick,
                onRewardClick = onRewardClick
            )
            // A divider follows every row, the last one included, inset 14dp to match the row's
            // horizontal padding.
            CommonViewDivide(startPadding = 14.dp, endPadding = 14.dp)
        }
    }
}

/**
 * Balance pill with an icon, the amount, a thin divider and the withdraw label, all inside one
 * clickable area.
 */
@Composable
fun WithdrawBtn(
    modifier: Modifier = Modifier,
    isCoin: Boolean,
    amount: String,
    onClick: () -> Unit
) {
    // The whole row is the click target. The 100dp corner radius is more than half of the 32dp
    // height, so both ends are fully rounded.
    Row(
        modifier = modifier
            .height(32.dp)
            .roundRippleClickable(onClick = onClick)
            .background(Color(0xFF3C83CA), RoundedCornerShape(100.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isCoin only picks the icon; the amount text arrives already formatted by the caller.
        Image(
            painter = painterResource(
                if (isCoin) {
                    R.mipmap.ic_coin
                } else {
                    R.mipmap.ic_package
                }
            ),
            contentDescription = "Red package",
            modifier = modifier.size(24.dp)
        )
        
        Text(
            text = amount,
            color = WhiteContent,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 4.dp)
        )
        // A 14dp semi-transparent white line that separates the amount from the withdraw label.
        VerticalDivider(
            modifier = Modifier.height(14.dp),
            thickness = 1.dp,
            color = Color(0x80FFFFFF)
        )
        Text(
            text = stringResource(R.string.withdraw),
            color = Color(0xFFFDEB80),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 4.dp)
        )
    }
}
