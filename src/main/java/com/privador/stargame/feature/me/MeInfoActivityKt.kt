/*
 * Provides the rows of the personal info screen and the screen that stacks them. ItemAvatarUI and
 * ItemDefaultUI share the 66dp height, 24dp side padding and SpaceBetween layout, so labels line
 * up on the left and values on the right. MeInfoScreen puts the avatar row first and three
 * label-value rows after it, each followed by CommonViewDivide. JvmName fixes the name of the JVM
 * class that holds these top-level functions.
 */
@file:JvmName("MeInfoActivityKt")

package com.privador.stargame.feature.me

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.privador.stargame.core.commonui.CommonTitleBar
import com.privador.stargame.core.commonui.CommonViewDivide
import com.privador.stargame.core.commonui.loadImage
import com.privador.stargame.ui.theme.DarkSlate
import com.privador.stargame.ui.theme.MediumGrey
import com.jalnebex.APP.R

@Composable
fun ItemAvatarUI(avatar: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The label comes from R.string.avatar here, unlike ItemDefaultUI, whose label is passed
        // in.
        Text(
            text = stringResource(R.string.avatar),
            color = DarkSlate,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        // Clipped to CircleShape after sizing, so the avatar is a 46dp circle inside the 66dp row,
        // leaving 10dp above and below it.
        loadImage(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape),
            url = avatar
        )

    }
}

/**
 * SpaceBetween keeps the label at the left edge and the value at the right. The label is DarkSlate
 * medium weight and the value is MediumGrey.
 */
@Composable
fun ItemDefaultUI(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = label,
            color = DarkSlate,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        Text(
            text = value,
            color = MediumGrey,
            fontSize = 14.sp
        )

    }
}


/**
 * Parameters map in order to the avatar, nickname, ID and WeChat rows. id is shown as is under
 * R.string.me_id, and a divider follows every row, including the last.
 */
@Composable
fun MeInfoScreen(avatar: String, nickname: String, id: String, wx: String) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        CommonTitleBar(title = stringResource(R.string.person_info))

        ItemAvatarUI(avatar)

        CommonViewDivide()

        ItemDefaultUI(stringResource(R.string.me_nickname), nickname)

        CommonViewDivide()

        ItemDefaultUI(stringResource(R.string.me_id), id)

        CommonViewDivide()

        ItemDefaultUI(stringResource(R.string.wechat_id), wx)

        CommonViewDivide()
    }
}
