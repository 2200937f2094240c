/*
 * Shows the order history screen, with its list of orders and its empty, loading and error states.
 * OrderListScreen gets OrderListViewModel through ViewModelScreen, turns its one-shot Effects into
 * navigation callbacks or toasts, and hands state and emitter to Root. Root draws the app bar and
 * crossfades between Content and a cover picked from state.coverState. Content draws the tabs, the
 * unpaid warning, the lazy list of OrderItem cards and, when there are no orders, EmptyScreen.
 * Every user action goes back to the view model as an Intent through the one emitter, and the
 * composables keep no state of their own.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralStatus
import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.CoralWarning
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun OrderListScreen(
    navigateBack: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToCatalog: () -> Unit,
    navigateToOrderDetails: (orderId: Long) -> Unit,
    restartApp: () -> Unit,
) {
    // Inside this block, state, emitter, context and handleEffects come from the ViewModelScreen
    // receiver scope, not from parameters.
    ViewModelScreen(OrderListViewModel::class) {
        // Keyed on every callback and on the scope, so the handler lambda is rebuilt only when one
        // of them changes. Each Effect maps to exactly one outside action, and the order id is
        // forwarded for details. Toasts use the scope's context, so they need no callback from the
        // caller.
        val navigationEffectsHandler = remember(
            navigateBack, navigateToCart, navigateToCatalog, navigateToOrderDetails, this, restartApp
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack.invoke()
                    is Effect.NavigateToCartEffect -> navigateToCart.invoke()
                    is Effect.NavigateToCatalogEffect -> navigateToCatalog.invoke()
                    is Effect.NavigateToOrderDetailsEffect -> navigateToOrderDetails.invoke(effect.orderId)
                    is Effect.ShowToastEffect -> context.showToast(effect.text)
                    is Effect.RestartAppEffect -> restartApp.invoke()
                }
            }
        }
        // Registers the handler before Root is composed. A new handler instance is passed whenever
        // one of the remember keys changes.
        handleEffects(navigationEffectsHandler)

        // Root gets only the state snapshot and the emitter, so it can be previewed with a no-op
        // emitter, as Preview does.
        Root(state, emitter)
    }
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // Remembered so the app bar receives the same lambda across recompositions as long as
        // emitter is unchanged.
        val onClickBackAppBar = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        CoralRegularAppBar(
            title = stringResource(R.string.orders_history_title), onBackClick = onClickBackAppBar
        )

        CoralCoverCrossfade(
            coverState = state.coverState, content = {
                Content(state, emitter)
            }, cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> {
                        // Keyed on coverState as well, so a new Error with a different retryIntent
                        // gets a fresh lambda. Retry re-emits the intent stored in the error, not
                        // a fixed one.
                        val onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                        CoralError(coverState.errorData, onRetry)
                    }
                }
            })
    }
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = CoralTheme.dimens.l)) {
        // Tab index 0 is online and 1 is offline, in the order of this list. The list is rebuilt
        // on each composition.
        val tabs = listOf(TabItem(name = stringResource(R.string.orders_history_tab_online)),
                          TabItem(name = stringResource(R.string.orders_history_tab_offline)))
        // Emits the clicked index only. The highlighted tab comes from state.selectedTabIndex, so
        // it changes only after the view model updates state.
        val onTabClick = remember(emitter) { { tabIndex: Int -> emitter(Intent.ChangeTabOrderIntent(tabIndex)) } }
        CoralTabs(items = tabs, selectedItemIndex = state.selectedTabIndex, onClick = onTabClick)

        Box(contentAlignment = Alignment.TopStart) {
            val contentPadding = PaddingValues(top = CoralTheme.dimens.l)
            // Keyed on the whole state and emitter, so any new state yields a new content lambda
            // and LazyColumn picks up changed orders or warning visibility.
            val orderList = remember<LazyListScope.() -> Unit>(state, emitter) {
                {
                    // The warning is a list item placed before the orders, so it scrolls with them
                    // instead of staying pinned.
                    if (state.unpaidTitleIsVisible) {
                        item {
                            CoralWarning(text = { Text(stringResource(R.string.orders_history_unpaid_text)) },
                                modifier = Modifier.padding(bottom = CoralTheme.dimens.xl).fillMaxWidth())
                        }
                    }
                    // No key is given, so items are identified by position in state.orders.
                    items(state.orders) {
                        OrderItem(it, emitter)
                    }
                }
            }
            LazyColumn(contentPadding = contentPadding, content = orderList)
        }

        // Drawn after the Box in the same Column, so with an empty list the unpaid warning, if
        // visible, still shows above the empty message.
        if (state.orders.isEmpty()) {
            EmptyScreen(state.emptyTitle, state.emptyDescription, emitter)
        }
    }
}

@Composable
fun OrderItem(
    order: State.OrderViewObject,
    emitter: (Intent) -> Unit,
) {
    // Used only to shape the ripple. primaryBorder is called without it.
    val shape = CoralTheme.shapes.roundedXl

    // Keyed on order too, so a recycled card showing another order emits that order's id, not a
    // stale one.
    val onClickItem = remember(emitter, order) { { emitter(Intent.ClickItemOrderIntent(order.id)) } }
    Column(modifier = Modifier.primaryBorder()
        .rippleClickable(shape = shape, onClick = onClickItem)
        .padding(CoralTheme.dimens.l)) {
        Row(modifier = Modifier
            .padding(bottom = CoralTheme.dimens.xxs)
            .fillMaxWidth()
            .wrapContentHeight()) {
            // Weight 1 gives the date and id column all width left over after CoralStatus takes
            // its natural size.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = order.date.asString(),
                     style = CoralTheme.typography.bodyMd,
                     color = CoralTheme.colors.contentForegroundColorNeutralPrimary)
                // The id is shown as the raw Long, with no formatting.
                Text(text = order.id.toString(),
                     style = CoralTheme.typography.bodySm,
                     color = CoralTheme.colors.contentForegroundColorNeutralSecondary)
            }
            CoralStatus(order.status)
        }
        Row(modifier = Modifier
            .padding(top = CoralTheme.dimens.m)
            .fillMaxWidth()
            .wrapContentHeight()) {
            // Label and value use the shared tableTitleWeight and tableValueWeight, so the label
            // and value columns line up across the type, bonuses, price and button rows.
            Text(
                text = stringResource(R.string.orders_history_order_type_title),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableTitleWeight)
            )
            Text(
                text = order.type.asString(),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableValueWeight)
            )
        }
        Row(modifier = Modifier
            .padding(top = CoralTheme.dimens.m)
            .fillMaxWidth()
            .wrapContentHeight()) {
            Text(
                text = stringResource(R.string.orders_history_order_bonuses_title),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableTitleWeight)
            )
            // The two parts are joined with no separator. In the preview, bonuses "3" is followed
            // directly by the transferBonuses text, so any space between them must come from
            // transferBonuses.
            Text(
                text = "${order.bonuses}${order.transferBonuses.asString()}",
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableValueWeight)
            )
        }
        Row(modifier = Modifier
            .padding(top = CoralTheme.dimens.m)
            .fillMaxWidth()
            .wrapContentHeight()) {
            Text(
                text = stringResource(R.string.orders_history_order_price_title),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableTitleWeight)
            )
            // The nested Row carries the value weight, so the optional flag and the price share
            // the value column instead of adding a third column.
            Row(modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableValueWeight)) {
                if (order.flagIsVisible) {
                    // painterResource runs only when flagIsVisible is true, so order.flag is only
                    // loaded then.
                    Image(
                        painter = painterResource(order.flag),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = CoralTheme.dimens.m)
                            .size(
                                width = CoralTheme.dimens.xxl,
                                height = CoralTheme.dimens.l
                            )
                    )
                }
                Text(
                    text = order.price.asString(),
                    style = CoralTheme.typography.bodySm,
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary
                )
            }
        }
        // This row appears only when buttonIsVisible is true.
        if (order.buttonIsVisible) {
            Row(modifier = Modifier
                .padding(top = CoralTheme.dimens.m)
                .fillMaxWidth()
                .wrapContentHeight()) {
                // The spacer takes the label column's weight, so the button lines up under the
                // value column.
                Spacer(modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableTitleWeight))
                CoralButton(onClick = {},
                            modifier = Modifier.weight(CoralTheme.dimens.orderHistory.tableValueWeight),
                            text = stringResource(R.string.orders_history_order_review_button),
                            appearance = ButtonAppearance.SecondaryNeutral)
            }
        }
    }
}

@Composable
private fun EmptyScreen(
    title: UiText,
    description: UiText,
    emitter: (Intent) -> Unit,
) {
    // fillMaxSize lets the Column be centred in the height left below the tabs.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.Center).padding(horizontal = CoralTheme.dimens.l),
               horizontalAlignment = Alignment.CenterHorizontally) {
            // Title and description are centred texts from UiText, so either one can be a literal
            // or a string resource.
            Text(text = title.asString(),
                 style = CoralTheme.typography.bodyLg,
                 textAlign = TextAlign.Center,
                 color = CoralTheme.colors.contentForegroundColorNeutralPrimary)
            Text(text = description.asString(),
                 style = CoralTheme.typography.bodyMd,
                 textAlign = TextAlign.Center,
                 color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                 modifier = Modifier.padding(top = CoralTheme.dimens.s))
            // Remembered on emitter only. The button emits the intent, and any navigation comes
            // back through the effect handler.
            val onClickNavigateToCatalog = remember(emitter) { { emitter(Intent.ClickButtonNavigateToCatalogIntent) } }
            CoralButton(onClick = onClickNavigateToCatalog,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = CoralTheme.dimens.l),
                        text = stringResource(R.string.orders_history_empty_go_to_catalog_button))
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The preview has no cover and one order with the flag hidden and the button shown, so it
        // renders the warning, one full card and the review button but not EmptyScreen. Its
        // emitter ignores every intent.
        Root(state = State(
            coverState = null,
            selectedTabIndex = 0,
            orders = listOf(
                State.OrderViewObject(
                    id = 0L,
                    date = UiText("07.06.2024, 09:12"),
                    status = StatusViewObject(
                        text = UiText(R.string.orders_history_order_status_paid),
                        backgroundColor = contentBackgroundColorPositiveOnsubtle,
                        foregroundColor = actionForegroundColorPositiveNormal
                    ),
                    type = UiText("Самовывоз, оффлайн"),
                    bonuses = "3",
                    transferBonuses = UiText(" + 3 бонуса на баланс"),
                    flag = R.drawable.ic_currency_eur,
                    flagIsVisible = false,
                    price = UiText("500.00 "),
                    buttonIsVisible = true
                )
            ),
            unpaidTitleIsVisible = true,
            emptyTitle = UiText.EMPTY,
            emptyDescription = UiText.EMPTY,
        ), emitter = {})
    }
}
