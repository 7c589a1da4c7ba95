/*
 * Renders centered text in which given substrings are colored with linkColor and made clickable.
 * Each match gets a style span plus a LinkAnnotation.Clickable whose listener runs that item's
 * callback. The string is rebuilt on every recomposition.
 */
package com.privador.stargame.core.commonui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import kotlin.Pair

@JvmName("RichClickableText")
@Composable
fun RichClickableText(
    modifier: Modifier,
    fullText: String, // 完整文本
    items: List<Pair<String, (() -> Unit)?>>, // 要处理的文本和回调
    color: Color,
    linkColor: Color, // 可点击文本的颜色
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Normal,
) {
    val annotatedString = buildAnnotatedString {
        append(fullText) // 添加完整文本
        // Only the first occurrence of each substring is linked. A substring that is not found is
        // skipped. An empty substring gives a zero-length range at index 0. Overlapping items both
        // apply, so a shared range carries two links.
        items.forEach { item ->
            val start = fullText.indexOf(item.first) // 找到子字符串的起始位置
            // For example, with fullText "Read terms" and item "terms", start is 5 and the range is
            // 5 until 10.
            val length = item.first.length
            if (start >= 0) { // 如果找到了子字符串
                addStyle( // 添加样式
                    style = SpanStyle(
                        color = linkColor
                    ),
                    start = start, // 子字符串的起始位置
                    end = start + length // 子字符串的结束位置
                )
                val linkInteractionListener = remember(item) { // 重新创建 LinkInteractionListener 当 item 变化时
                    PairLinkClickListener(item)
                }

                // The tag is the matched substring itself, so two items with the same text share a
                // tag.
                addLink(
                    clickable = LinkAnnotation.Clickable(
                        tag = item.first, // 使用第一个元素的值作为标签
                        linkInteractionListener = linkInteractionListener
                    ),
                    start = start, // 子字符串的起始位置
                    end = start + length // 子字符串的结束位置
                )
            }
        }
    }
    // color covers the unstyled text, and the link spans override it with linkColor.
    Text(
        text = annotatedString, // 使用修改后的文本
        modifier = modifier,
        color = color, // 默认文本颜色
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}
