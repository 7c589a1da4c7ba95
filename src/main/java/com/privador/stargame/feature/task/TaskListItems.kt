/*
 * Turns a list of untyped items into Compose lazy list entries, where each entry shows the
 * caller's content lambda and then an extra-content row. Because the class is itself a
 * (LazyListScope) -> Unit, an instance can be passed straight as lazy list content.
 */
package com.privador.stargame.feature.task

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TaskListItems(val items: ArrayList<Any>, val itemContent: (Any) -> Unit, val itemExtra: (Any) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With no key, items are identified by position, so reordering the list shifts remembered
        // state between items.
        scope.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                val task = items[index]
                Column {
                    itemContent.invoke(
                        task,
                    )
                    // The 8 dp bottom padding separates each item's extra row from the next item.
                    Row(
                        modifier = Modifier.padding(
                            bottom = 8.dp
                        ),
                        content = {
                            itemExtra.invoke(
                                task,
                            )
                        },
                    )
                }
            },
        )
    }
}
