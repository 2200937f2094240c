/*
 * Renders the bonus account screen in Jetpack Compose. A view model supplies the state and an
 * intent emitter, and its one-off effects are mapped to the navigation callbacks passed in. The
 * top level shows an app bar above a crossfade that switches between a loading or error cover and
 * the main content. The content stacks a horizontal pager of balance cards over a lazy list of
 * operations grouped under sticky month headers. While the state marks the bottom sheet active, a
 * sheet shows the details of state.operation. Every user action goes back through the emitter as
 * an Intent; no composable here changes state directly.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralBottomSheet
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Navigation entry point. The screen holds no state of its own: it binds the view model's effects
 * to the two callbacks and passes the view model's state and emitter down to Root.
 */
@Composable
fun BonusAccountScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit,
) {
    ViewModelScreen(BonusAccountViewModel::class) {
        // Effects are one-off events, so back navigation and app restart run from here rather than
        // from state. Each handled effect calls exactly one of the callbacks.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.RestartAppEffect -> restartApp()
            }
        }
        Root(state, emitter)
    }
}

@Composable
private fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        val title = stringResource(R.string.bonus_account_title)
        // Keying remember on emitter keeps the same lambda across recompositions, so the app bar
        // is not handed a new callback each time. A different emitter produces a new lambda.
        val onBack = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        CoralRegularAppBar(title, onBack)
        val model = state.coverState
        // The crossfade receives both the full content and a cover slot. The cover lambda only
        // draws Loading and Error, and Content is given the whole state rather than just the cover
        // part.
        CoralCoverCrossfade(coverState = model, content = { Content(state, emitter) }) { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
                is State.CoverState.Error -> {
                    val errorData = coverState.errorData
                    // Also keyed on coverState because the retry intent lives inside the error
                    // state. A new Error carrying a different retryIntent must yield a lambda that
                    // emits that intent, not the one captured from an earlier error.
                    val onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                    CoralError(errorData, onRetry)
                }
            }
        }
    }
}

/**
 * Lays out the balances above the operation list, plus a bottom sheet for the selected operation.
 * Both the sheet's open flag and the operation it shows come from state, so the sheet opens and
 * closes only through emitted intents.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Balances(state.balances)
        Bonuses(state.operations, emitter)
    }
    // The sheet is composed only while bottomSheetIsActive is true. Dismissing it merely emits
    // DismissDialogOperationIntent, so the sheet leaves the screen once the view model sets the
    // flag back to false.
    if (state.bottomSheetIsActive) {
        val onDismiss = remember(emitter) { { emitter(Intent.DismissDialogOperationIntent) } }
        CoralBottomSheet(onDismiss = onDismiss) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(start = CoralTheme.dimens.l),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    text = state.operation.date,
                    style = CoralTheme.typography.labelLg
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
                border = BorderStroke(
                    width = CoralTheme.dimens.line,
                    color = CoralTheme.colors.contentBorderColorNeutralImplicit,
                ),
            ) {
                Column(
                    modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
                ) {
                    // Fills amount and currency into one format string, for example amount "+1
                    // 000" with currency "₽". The colour comes from the operation's own bonusColor
                    // lambda, so the colour rule lives with the view object rather than in this
                    // layout.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = CoralTheme.dimens.m,
                                top = CoralTheme.dimens.l
                            ),
                        text = stringResource(R.string.app_format_join_words, state.operation.amount, state.operation.currency),
                        color = state.operation.bonusColor(),
                        style = CoralTheme.typography.headingXxs
                    )
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = CoralTheme.dimens.m,
                                bottom = CoralTheme.dimens.l
                            ),
                        text = state.operation.type,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                        style = CoralTheme.typography.bodySm
                    )
                    // The divider and the comment block appear only when the comment is non-empty.
                    // An operation without a comment shows just its amount and type.
                    if (state.operation.comment.isNotEmpty()) {
                        CoralHorizontalDivider()
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = CoralTheme.dimens.m, top = CoralTheme.dimens.l),
                            text = stringResource(R.string.bonus_account_card_comment),
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.bodyMd
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = CoralTheme.dimens.m, bottom = CoralTheme.dimens.l),
                            text = state.operation.comment,
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            style = CoralTheme.typography.bodySm
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun Caution() {
    // Padding comes before background and border in the modifier chain, so the tinted box is inset
    // from the list edges rather than filling the padded area. The smaller bottom padding keeps
    // the notice close to the first month header.
    Column(
        modifier = Modifier
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.l,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.xs
            )
            .background(CoralTheme.colors.contentBackgroundColorInfoSubtle, CoralTheme.shapes.roundedLg)
            .primaryBorder(
                shape = CoralTheme.shapes.roundedMd,
                color = CoralTheme.colors.contentBorderColorInfoImplicit,
            )
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.m),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            text = stringResource(R.string.bonus_account_notification_text),
            style = CoralTheme.typography.bodySm
        )
    }
}

@Composable
fun Balances(balances: List<State.BonusBalanceViewObject>) {
    // pageCount is a lambda that the pager reads, so the page count follows the balances list
    // passed in. An empty list gives a pager with no pages and no indicator.
    val pagerState = rememberPagerState(pageCount = { balances.size })
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each page index runs from 0 to balances.size - 1, so balances[page] stays within range
        // as long as the pager's count matches the list.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            pageSpacing = CoralTheme.dimens.s,
        ) { page ->
            BalanceItem(balances[page])
        }
        // The indicator is hidden for a single balance, where there is nothing to page through. It
        // reads currentPage from the shared pager state, so it follows the user's swipes. For
        // example, three balances give pageCount 3 with currentPage moving between 0 and 2.
        if (balances.size > 1) {
            CoralPagerIndicator(
                pageCount = balances.size,
                currentPage = pagerState.currentPage,
                indicatorColor = CoralTheme.colors.contentBackgroundColorNeutralMute
            )
        }
    }
}

/**
 * Draws one balance card: a fixed title, a bonus icon beside the amount joined with its currency,
 * and a fixed subtitle. Only the amount and currency vary from one balance to the next.
 */
@Composable
fun BalanceItem(item: State.BonusBalanceViewObject) {
    Card(
        modifier = Modifier
            .padding(top = CoralTheme.dimens.l, bottom = CoralTheme.dimens.m)
            .fillMaxWidth(),
        shape = CoralTheme.shapes.roundedMd,
        elevation = CardDefaults.cardElevation(defaultElevation = CoralTheme.dimens.xxs),
        border = BorderStroke(
            width = CoralTheme.dimens.line,
            color = CoralTheme.colors.contentBorderColorNeutralOnsubtle,
        ),
    ) {
        Column(
            modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = CoralTheme.dimens.xl, top = CoralTheme.dimens.xl),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                text = stringResource(R.string.bonus_account_card_title),
                style = CoralTheme.typography.labelXs
            )
            Row(modifier = Modifier.padding(start = CoralTheme.dimens.xl)) {
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(vertical = CoralTheme.dimens.xs),
                    shape = CoralTheme.shapes.roundedSm,
                    colors = CardDefaults.cardColors(
                        containerColor = CoralTheme.colors.asemanticBackgroundColorIndigoMute
                    )
                ) {
                    // Unspecified tint keeps the drawable's own colours. A null contentDescription
                    // leaves the icon out of accessibility output, so the amount text beside it is
                    // what gets read.
                    Icon(
                        modifier = Modifier
                            .padding(all = CoralTheme.dimens.xxs)
                            .size(16.dp),
                        painter = painterResource(R.drawable.ic_cc_app_card_bonus_24px),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimens.s,
                            top = CoralTheme.dimens.xs,
                            bottom = CoralTheme.dimens.xs
                        ),
                    text = stringResource(R.string.app_format_join_words, item.amount, item.currency),
                    color = CoralTheme.colors.asemanticForegroundColorIndigoSecondary,
                    style = CoralTheme.typography.headingXs
                )
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = CoralTheme.dimens.xl, bottom = CoralTheme.dimens.xl),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                text = stringResource(R.string.bonus_account_card_substring),
                style = CoralTheme.typography.bodyXs
            )
        }
    }
}

/**
 * Builds one lazy list from the notice and the grouped operations. The map's iteration order is
 * the order in which months appear on screen, so the caller decides the sorting.
 */
@Composable
fun Bonuses(
    operationsByDate: Map<String, List<State.BonusOperationViewObject>>,
    emitter: (Intent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(top = CoralTheme.dimens.l)
    ) {
        // The notice is the first list item, so it scrolls away with the operations instead of
        // staying fixed above them.
        item { Caution() }
        // Each month adds a sticky header followed by its operations. The header stays pinned at
        // the top while that month's rows scroll beneath it, and the next month's header then
        // takes its place.
        operationsByDate.forEach { (month, operations) ->
            stickyHeader { MonthHeader(month) }
            // The index here is the position within this month's list, not within the whole list,
            // which is why the intent carries month and index together. For example, the second
            // row under "Январь" emits ClickOperationItemIntent("Январь", 1). The view model has
            // to look the pair up in the same map for it to find the tapped operation.
            itemsIndexed(operations) { index, operation ->
                OperationItem(operation) { emitter(Intent.ClickOperationItemIntent(month, index)) }
            }
        }
    }
}

/**
 * Uses a solid background so rows scrolling under the pinned header stay hidden. The background is
 * applied before padding, so it also fills the padded area.
 */
@Composable
fun MonthHeader(month: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(all = CoralTheme.dimens.l),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        text = month,
        style = CoralTheme.typography.headingXxs
    )
    // The divider belongs to the same header item, so it scrolls and pins together with the month
    // text.
    CoralHorizontalDivider()
}

/**
 * Draws one operation row: category and date on the left, amount with currency on the right, and a
 * divider below. The whole row is a single click target.
 */
@Composable
fun OperationItem(
    operation: State.BonusOperationViewObject,
    onClick: () -> Unit
) {
    // rippleClickable comes before padding, so both the ripple and the touch area cover the padded
    // edges of the row, not only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick
            )
            .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text column all the width left after the amount. Long category
        // names therefore wrap instead of pushing the amount off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = CoralTheme.dimens.l)
        ) {
            // category holds a string resource id rather than text, so the label is resolved here
            // in the current locale.
            Text(
                modifier = Modifier.fillMaxWidth(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                text = stringResource(operation.category),
                style = CoralTheme.typography.bodyMd
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
                text = operation.date,
                style = CoralTheme.typography.bodySm
            )
        }
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterVertically)
        ) {
            Text(
                modifier = Modifier.align(Alignment.BottomStart),
                color = operation.bonusColor(),
                text = stringResource(R.string.app_format_join_words, operation.amount, operation.currency),
                style = CoralTheme.typography.bodyMd
            )
        }
    }
    CoralHorizontalDivider()
}

/**
 * Renders Content directly with sample data and bypasses the view model. Three balances make the
 * pager indicator visible, the emitter ignores every intent, and all other State fields keep their
 * defaults.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Content(
            state = State(
                operations = mapOf(
                    "Январь" to listOf(
                        State.BonusOperationViewObject(
                            date = "16 апр. 2024",
                            month = "Январь",
                            type = "Type",
                            currency = "₽",
                            amount = "+1 000",
                            category = R.string.bonus_account_category_without,
                            comment = "Коммент",
                            bonusColor = { CoralTheme.colors.contentForegroundColorNeutralPrimary }
                        )
                    )
                ),
                balances = listOf(
                    State.BonusBalanceViewObject(
                        amount = "12 990",
                        currency = "₽"
                    ),
                    State.BonusBalanceViewObject(
                        amount = "10 990",
                        currency = "₽"
                    ),
                    State.BonusBalanceViewObject(
                        amount = "8 000",
                        currency = "₽"
                    )
                )
            ),
            emitter = {}
        )
    }
}
