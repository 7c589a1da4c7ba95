/*
 * Shows the result of a withdraw request in a full-width dialog: the amount from a
 * WithdrawApplyModel, a header, and a status block below it. WithdrawApplyWindow builds the dialog
 * and chooses between two status composables based on order_status: a static success row, or a
 * spinning-icon row followed by a note line. The caller's onDismiss is called both by the dialog's
 * own dismiss request and by the close icon. No state is held apart from the spinner's animation.
 */
package com.privador.stargame.feature.withdraw

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bytedance.sdk.openadsdk.res.layout.helper.UiHelper
import com.privador.stargame.core.commonui.SpaceHeight
import com.privador.stargame.core.commonui.SpaceWidth
import com.privador.stargame.feature.common.data.bean.WithdrawApplyModel
import com.privador.stargame.tools.Utils
import com.privador.stargame.ui.theme.DimGrey
import com.privador.stargame.ui.theme.WhiteColor
import com.jalnebex.APP.R

@Composable
fun WithdrawApplyWindow(
    model: WithdrawApplyModel,
    onDismiss:()->Unit
){
    // Setting usePlatformDefaultWidth = false removes the platform's default width cap, so the
    // column's fillMaxWidth with 22dp side padding sets the card width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {

        Column(
            // 圆角白色背景
            modifier=   UiHelper.roundedBackground(20, Modifier.fillMaxWidth().padding(horizontal = 22.dp), WhiteColor),
            horizontalAlignment = Alignment.CenterHorizontally
            ){
            // The title is centred across the full width rather than placed in a row with the
            // icon, so the top-end close icon does not push it off centre. The icon is declared
            // second, so it draws over the title.
            Box(Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier.padding(top=24.dp).align(Alignment.TopCenter),
                    text = stringResource(R.string.withdraw_apply_success),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color.Black
                )
                // The 60dp square becomes clickable before the 12dp padding is applied, so a tap
                // anywhere in it calls onDismiss, while the icon itself draws at 36dp.
                Image(
                    painterResource(R.mipmap.ic_close),//关闭按钮
                    "Close",
                    Modifier.size(60.dp)
                        .clickable(onClick = onDismiss)
                        .padding(12.dp)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(DimGrey)
                )
            }
            // The money value passes through Utils.formatAmount before it is placed into the
            // format_cnd string.
            Text(text = stringResource(R.string.format_cnd,Utils.formatAmount(model.money)), fontSize = 30.sp, color = Color(0xFFE71B1B), fontWeight = FontWeight.SemiBold)
            SpaceHeight(14.dp)
            Text(
                text = stringResource(R.string.withdraw_60_second_wechat),
                fontSize = 14.sp,
                color = DimGrey,
            )
            SpaceHeight(18.dp)
            // The image scales to the full width and keeps its aspect ratio. The column is laid
            // over it, starting 30dp from the top, and the Box takes the size of whichever child
            // is larger.
            Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp)){
                Image(
                    painterResource(R.mipmap.ic_withdraw_apply_bg),
                    "Background",
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                Column(Modifier.fillMaxWidth().padding(top = 30.dp,bottom = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.mipmap.ic_withdraw_apply_tip), "ic")
                        Text(
                            stringResource(R.string.withdraw_apply),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = Color(0xFF24AF41)
                        )
                    }
                    SpaceHeight(8.dp)
                    // A short 1dp line, 18dp tall, connects the header row to the status block
                    // below it.
                    VerticalDivider(thickness = 1.dp, color = Color(0xFF24AF41),
                        modifier = Modifier.height(18.dp))
                    // Only an exact, case-sensitive match on "success" shows the finished state.
                    // Any other status value shows the in-progress UI, and switching branch
                    // removes the spinner and its animation from composition.
                    if (model.order_status=="success"){
                        WithdrawSuccessUI()
                    }else{
                        WithdrawApplyHandleUI()
                    }
                }
            }
            SpaceHeight(12.dp)
        }
    }
}
/**
 * Renders the in-progress status: a rotating load icon beside the handling text, then a smaller
 * note line. WithdrawSuccessUI has no note line, so this block is taller.
 */
@Composable
fun WithdrawApplyHandleUI(){
    Column(Modifier.fillMaxWidth()
                                            , horizontalAlignment = Alignment.CenterHorizontally) {
        SpaceHeight(8.dp) // 间距
        Row(verticalAlignment = Alignment.CenterVertically) { // 垂直居中对齐
            // 旋转动画
            val transition = rememberInfiniteTransition(label = "rotate")
            // The angle runs linearly from 0 to 360 every 1000ms, and Restart jumps back to 0,
            // which is the same angle as 360. The spin therefore looks continuous at one turn per
            // second; at 250ms the icon is at 90°. Rotate is applied after size, so the icon turns
            // about the centre of its 26dp box.
            val rotation by transition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ),
                label = "rotation"
            )

            // 加载图标
            Image(
                painter = painterResource(id = R.mipmap.ic_withdraw_load),
                contentDescription = "loading",
                modifier = Modifier
                    .size(26.dp)
                    .rotate(rotation)
            )
            SpaceWidth(10.dp) // 间距
            // 文本
            Text(
                text = stringResource(R.string.withdraw_wechat_handle),
                color = Color(0xFF3692FF)  ,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        SpaceHeight(6.dp) // 间距
        Text(
            text = stringResource(R.string.withdraw_60_second),
            color = DimGrey,
            fontSize = 12.sp
        )
    }


}
/**
 * Renders the finished status as a static icon and success text in a row, with no animation and no
 * note line.
 */
@Composable
fun WithdrawSuccessUI(){
    Column(Modifier.fillMaxWidth()
        , horizontalAlignment = Alignment.CenterHorizontally) {
        SpaceHeight(8.dp) // 间距
        Row(verticalAlignment = Alignment.CenterVertically) { // 垂直居中对齐
            // 成功图标
            Image(
                painter = painterResource(id = R.mipmap.ic_withdraw_success),
                contentDescription = "loading",
                modifier = Modifier
                    .size(26.dp)
            )
            SpaceWidth(10.dp) // 间距
            // 文本
            Text(
                text = stringResource(R.string.withdraw_wechat_success),
                color = Color(0xFF24AF41)  ,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
