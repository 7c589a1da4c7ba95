/*
 * Adapts a text and callback pair to a link listener. A click runs the pair's callback when it is
 * not null and ignores both the clicked annotation and the pair's string.
 */
package com.privador.stargame.core.commonui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import kotlin.Pair

// 创建一个实现 LinkInteractionListener 的类，用于处理带有回调的链接点击
class PairLinkClickListener(private val clickAction: Pair<String, (() -> Unit)?>) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        clickAction.second?.invoke()
    }
}
