/*
 * Draws one row of the receivers lazy list, which is the receiver item at the given index followed
 * by a horizontal divider. The items, the screen state and the intent emitter are fixed at
 * construction, so each call only needs the scope and the index. A click sends a change-checked
 * intent that carries the receiver's id.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private class ReceiversItemContent(
    val items: List<State.ReceiverViewObject>,
    val state: State,
    val emitter: (Intent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // items.get throws IndexOutOfBoundsException for an index outside the list, so the
        // caller's item count must match items.
        val item = items.get(index)
        // Items toggle on click only while switching is enabled; otherwise they are dimmed.
        ReceiverItem(
            modifier = if (state.isSwitchEnabled) Modifier
                .rippleClickable(
                    shape = CoralTheme.shapes.rectangle,
                    onClick = { emitter(Intent.ChangeCheckedReceiverIntent(item.id)) },
                )
            else Modifier.alpha(CoralTheme.dimens.groupReceivers.disableAlpha),
            receiver = item
        )
        CoralHorizontalDivider(
            color = CoralTheme.colors.actionBorderColorNeutralSubtleNormal
        )
    }
}
