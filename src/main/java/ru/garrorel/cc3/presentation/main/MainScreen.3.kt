package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.GROUP_RECEIVER_HEIGHT
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    // A Box is used so the receiver card, declared after the Column, draws on top of it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // App Bar.
            val flag = state.flag
            val notificationsBadge = state.notificationsBadge
            // remember(emitter) keeps the lambda the same across recompositions, so AppBar can
            // skip recomposing. A new lambda is made only when emitter changes.
            val onClickLocale = remember(emitter) { { emitter(Intent.ClickButtonLocaleIntent) } }
            val onClickSearch = remember(emitter) { { emitter(Intent.ClickFieldSearchIntent) } }
            val onClickNotifications = remember(emitter) { { emitter(Intent.ClickButtonNotificationsIntent) } }
            AppBar(
                flag = flag,
                notificationsBadge = notificationsBadge,
                onClickLocale = onClickLocale,
                onClickSearch = onClickSearch,
                onClickNotifications = onClickNotifications
            )

            // Blocks.
            val bottomPadding = if (state.groupReceiver == null) {
                CoralTheme.dimens.l
            } else {
                // The group receiver card is drawn over the list at the bottom of the Box, so its
                // height is added to the bottom padding. Without it, the last blocks could not
                // scroll out from under the card.
                GROUP_RECEIVER_HEIGHT + CoralTheme.dimens.l
            }
            LazyColumn(
                contentPadding = PaddingValues(bottom = bottomPadding)
            ) {
                // Keys must be unique across blocks, since LazyColumn fails on duplicate keys.
                // They keep each item's state tied to its block when the list changes.
                items(state.blocks, key = { it.id }) { block ->
                    MainBlock(block = block, emitter = emitter)
                }
                // The support block always comes last, even when there are no blocks.
                item {
                    val onClickSupport = remember(emitter) { { emitter(Intent.ClickButtonSupportIntent) } }
                    SupportBlock(onClickSupport = onClickSupport)
                }
            }
        }

        // Group receiver card.
        state.groupReceiver?.let { groupReceiver ->
            val onClickChangeReceiver = remember(emitter) { { emitter(Intent.ClickButtonChangeReceiverIntent) } }
            CoralGroupReceiver(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .arcBackground(),
                receiver = groupReceiver,
                onClickChangeReceiver = onClickChangeReceiver
            )
        }
    }
}
