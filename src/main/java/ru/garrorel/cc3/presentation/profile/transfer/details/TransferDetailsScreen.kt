/*
 * Renders the transfer details screen, where transfer orders grouped by date or a list of branches
 * are shown under account and branch tabs. TransferDetailsScreen gets its view model from Koin and
 * wraps the view model's state and emitter in a Builder. Navigation effects are routed back to the
 * caller's navigateBack and restartApp callbacks. Root and the composables below it are stateless:
 * they read the State they are given and report every user action as an Intent through emitter, so
 * all behaviour changes happen in the view model. A loading or error cover can replace the
 * content, and an empty placeholder is shown when there are no orders.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.utils.BooleanProvider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun TransferDetailsScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<TransferDetailsViewModel>()
    // The Builder is created on every recomposition from the current context and the view model's
    // state and emitter; its state and emitter are what Root receives below.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // The view model hands each effect to the builder's effectsHandler; remember rebuilds this
    // forwarding lambda whenever the builder key differs from the previous composition.
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })
    // Keyed on both callbacks so a recomposition with new navigation lambdas also gets a new
    // handler, instead of keeping the first pair it captured.
    builder.handleEffects(remember(navigateBack, restartApp) { { effect: Effect ->
        when (effect) {
            is Effect.NavigateBackEffect -> navigateBack()
            is Effect.RestartAppEffect -> restartApp()
        }
    } })

    Root(state = builder.state, emitter = builder.emitter)
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        CoralRegularAppBar(
            title = stringResource(id = R.string.transfer_details_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        )

        // The cover slot decides what covers the content: Loading shows a progress indicator, and
        // Error shows the error data with a retry that emits whatever intent the error state
        // carries, so the view model chooses what a retry does.
        CoralCoverCrossfade(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { cover ->
                when (cover) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = cover.errorData,
                        onRetry = { emitter(cover.retryIntent) }
                    )
                }
            }
        )
    }
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column {
        // This flag alone decides whether tabs, search and list appear; when it is true the empty
        // placeholder is shown even if the branch tab would have items.
        if (!state.ordersListIsEmpty) {
            // Tab index 0 is the account transfer tab and index 1 the branch tab; a click only
            // emits the index, and the highlighted tab follows state.selectedTabIndex once the
            // view model updates it.
            CoralTabs(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
                items = listOf(
                    TabItem(name = stringResource(id = R.string.transfer_details_transfer_account_button)),
                    TabItem(name = stringResource(id = R.string.transfer_details_transfer_branch_button))
                ),
                selectedItemIndex = state.selectedTabIndex,
                onClick = { emitter(Intent.ClickTabIntent(it)) }
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            // No current value is passed in, only a hint from state.searchHintId; each keystroke
            // is sent to the view model as ChangeTextSearchIntent carrying the new text.
            CoralSearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
                size = TextFieldSize.Small,
                hintText = UiText(state.searchHintId),
                onValueChange = { emitter(Intent.ChangeTextSearchIntent(it)) }
            )

            // ordersButtonIsActive picks the list: true shows dated orders, false shows branches.
            TransferListFull(
                orders = state.ordersByDate,
                branches = state.branches,
                ordersListIsActive = state.ordersButtonIsActive
            )
        } else {
            CoralEmpty(
                title = UiText(id = R.string.transfer_details_empty_list_title),
                subtitle = UiText(id = R.string.transfer_details_empty_list_subtitle)
            )
        }
    }
}

@Composable
fun TransferListFull(
    orders: Map<String, List<State.TransferOrderViewObject>>,
    branches: List<State.TransferBranchViewObject>,
    ordersListIsActive: Boolean,
) {
    // In order mode, each map entry adds one sticky date header followed by its orders, so headers
    // appear in the map's iteration order. With two dates holding 3 and 2 orders, that gives 7
    // rows: header, 3 orders, header, 2 orders.
    LazyColumn(modifier = Modifier.padding(top = CoralTheme.dimens.l)) {
        if (ordersListIsActive) {
            orders.forEach { (date, list) ->
                stickyHeader { DateCard(day = date) }
                itemsIndexed(list) { _, order ->
                    OrderItem(order = order)
                }
            }
        } else {
            itemsIndexed(branches) { _, item ->
                BranchItem(branch = item)
            }
        }
        item {
        }
    }
}

/**
 * Used as the sticky header for one date group, followed by a divider that separates it from the
 * first order.
 */
@Composable
fun DateCard(day: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
    ) {
        Text(
            modifier = Modifier.padding(CoralTheme.dimens.l),
            text = day,
            style = CoralTheme.typography.headingXxs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
    }
    CoralHorizontalDivider()
}

/**
 * Shows a branch with its city and numeric id on the left and its balance with a bonus icon on the
 * right. balanceColor() is called for both the text and the icon, so the two always share one
 * colour.
 */
@Composable
fun BranchItem(branch: State.TransferBranchViewObject) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l, top = CoralTheme.dimens.l, bottom = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(
                text = branch.branchCityName,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
            Text(
                text = branch.branchId.toString(),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal
            )
        }

        Box(modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(end = CoralTheme.dimens.l)
        ) {
            // The text sits at the bottom start of the box, and its end padding of dimens.xxl
            // keeps it clear of the icon drawn at the center end of the same box.
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(end = CoralTheme.dimens.xxl),
                text = branch.balance,
                style = CoralTheme.typography.bodyMd,
                color = branch.balanceColor()
            )
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = CoralTheme.dimens.l)
                    .size(CoralTheme.dimens.l),
                painter = painterResource(id = R.drawable.ic_app_transfer_bonus),
                contentDescription = null,
                tint = branch.balanceColor(),
            )
        }
    }
    CoralHorizontalDivider()
}

/**
 * Shows one transfer order on a neutral background. The first line has the order type, resolved
 * from a string resource id, and the points result with a bonus icon tinted by pointsColor(). An
 * optional client line follows, then the branch line and a closing divider.
 */
@Composable
fun OrderItem(order: State.TransferOrderViewObject) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = CoralTheme.colors.actionBackgroundColorNeutralInvertActive,
                shape = CoralTheme.shapes.rectangle
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.l),
                text = stringResource(order.orderType),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )

            Box(modifier = Modifier.padding(end = CoralTheme.dimens.l)) {
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(end = CoralTheme.dimens.xxl),
                    text = order.pointsResult,
                    style = CoralTheme.typography.bodyMd,
                    color = order.pointsColor()
                )
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(start = CoralTheme.dimens.l)
                        .size(CoralTheme.dimens.l),
                    painter = painterResource(id = R.drawable.ic_app_transfer_bonus),
                    contentDescription = null,
                    tint = order.pointsColor(),
                )
            }
        }

        // The client line is drawn only when the view object allows it; the client result and the
        // id, converted to a string, are joined by the shared app_format_join_words format.
        if (order.clientIsVisible) {
            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.l),
                text = stringResource(R.string.app_format_join_words, order.clientResult, order.clientId.toString()),
                style = CoralTheme.typography.bodySm,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary
            )
        }

        // The branch line uses the same join format with the city name and branch id, and it has
        // the bottom padding that ends the card before the divider.
        Text(
            modifier = Modifier.padding(start = CoralTheme.dimens.l, bottom = CoralTheme.dimens.l),
            text = stringResource(R.string.app_format_join_words, order.branchCityName, order.branchId),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentBorderColorNeutralExplicit
        )
        CoralHorizontalDivider()
    }
}

/**
 * Rendered once for each value BooleanProvider yields, so both the empty placeholder and the
 * populated tab layout can be checked.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(BooleanProvider::class) ordersListIsEmpty: Boolean
) = CoralTheme {
    // Builds one date group holding a single order; the trailing lambda supplies a theme colour
    // for the order.
    val ordersByDate = mapOf(
        "25 апреля" to listOf(
            State.TransferOrderViewObject(
                100,
                "Москва", 731000098,
                "25 апреля", R.string.transfer_details_type_transfer_order, "+1000",
                728347,
                "Петрова", "Анна",
                "Петрова А",
                true,
                { CoralTheme.colors.contentForegroundColorNeutralPrimary },
            )
        )
    )

    // The preview passes a null cover state and sets the orders button active, so the non-empty
    // case goes through the dated order list instead of the branch list.
    Root(
        state = State(
            ordersByDate = ordersByDate,
            ordersListIsEmpty = ordersListIsEmpty,
            ordersButtonIsActive = true,
            coverState = null
        ),
        emitter = {}
    )
}
