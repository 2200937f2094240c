package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// This excerpt of the file holds the Content screen composable, which lays out the
// cart tabs and the delete confirmation dialog. It uses these members declared elsewhere in the file:
// fun CartTab(orders: List<State.OrderViewObject>, summary: State.SummaryViewObject, needTopPadding: Boolean, emitter: (Intent) -> Unit)
// fun RecommendationTab(orders: List<State.OrderViewObject>, emitter: (Intent) -> Unit)
// fun DeleteDialog(state: State.DialogState, onConfirm: () -> Unit, onDismiss: () -> Unit)
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // A null selectedTab hides the tab bar and drops CartTab's top padding.
    val tabsVisible = state.selectedTab != null

    Box {
        // Every value other than RECOMMENDED, null included, shows the cart tab.
        if (state.selectedTab == State.Tab.RECOMMENDED) {
            RecommendationTab(state.orders, emitter)
        } else {
            CartTab(
                orders = state.orders,
                summary = state.summary,
                needTopPadding = tabsVisible,
                emitter = emitter
            )
        }

        // The tabs are drawn after the content inside the Box, so they float above it. CartTab's
        // needTopPadding keeps its content out from under them.
        if (tabsVisible) {
            // The clicked list position is emitted unchanged, so this list's order must match
            // State.Tab.index.
            CoralTabs(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .padding(top = CoralTheme.dimens.m)
                    .shadow(
                        elevation = CoralTheme.dimens.xs,
                        shape = CoralTheme.shapes.roundedXl
                    ),
                tabs = listOf(
                    TabItem(
                        stringResource(R.string.cart_tab_user_owned),
                        R.drawable.ic_app_cart
                    ),
                    TabItem(
                        stringResource(R.string.cart_tab_recommended),
                        R.drawable.ic_app_bookmark
                    )
                ),
                selectedTabIndex = state.selectedTab?.index ?: 0,
                onTabClick = remember(emitter) { { index -> emitter(Intent.ClickTabIntent(index)) } }
            )
        }
    }

    // The confirm callback is remembered with state as a key, so it always reads the current
    // confirmIntent. When confirmIntent is null, confirming emits nothing.
    DeleteDialog(
        state = state.deleteDialogState,
        onConfirm = remember(emitter, state) { { state.deleteDialogState.confirmIntent?.let(emitter) } },
        onDismiss = remember(emitter) { { emitter(Intent.OnDismissDeleteDialogIntent) } }
    )
}
