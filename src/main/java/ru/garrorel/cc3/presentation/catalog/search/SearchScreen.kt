/*
 * Draws the catalog search screen and turns its user actions into intents. SearchScreen gets
 * state, an intent emitter and an effect stream from its ViewModelScreen scope. It maps each
 * effect to one of the navigation or restart callbacks it receives, or to a toast, and then hands
 * state and emitter to Root. Root shows the search app bar above a crossfade that swaps the body
 * for a loading or error cover. Content picks the body from state.searchState and can overlay a
 * group receiver bar at the bottom. Every click handler wraps one Intent and is remembered against
 * the emitter so recompositions reuse the same lambda.
 */
package ru.garrorel.cc3.presentation.catalog.search

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralGroupReceiver
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductList
import ru.garrorel.cc3.presentation.base.composables.compound.GROUP_RECEIVER_HEIGHT
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralSearchAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralEmpty
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.arcBackground
import ru.garrorel.cc3.presentation.base.extensions.primaryBorder
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Length in milliseconds of the tween used when Content crossfades between search states.
 */
const val FADE_DURATION = 100

@Composable
fun SearchScreen(
    navigateBack: () -> Unit,
    navigateToGroupReceivers: () -> Unit,
    navigateToProduct: (productId: Long) -> Unit,
    restartApp: () -> Unit,
) {
    // Inside this block, state, emitter, context and handleEffects come from the ViewModelScreen
    // scope for SearchViewModel.
    ViewModelScreen(SearchViewModel::class) {
        // Keyed on every callback and on the scope itself, so the handler is rebuilt only when one
        // of them changes and never calls a stale callback or a stale context.
        val navigationHandler = remember(
            navigateBack,
            navigateToGroupReceivers,
            navigateToProduct,
            this,
            restartApp
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateToGroupReceiversEffect -> navigateToGroupReceivers()
                    is Effect.NavigateToProductEffect -> navigateToProduct(effect.productId)
                    is Effect.ShowToastEffect -> context.showToast(effect.text)
                    is Effect.RestartAppEffect -> restartApp()
                }
                // An explicit Unit fixes the lambda's return type to Unit, whatever the when
                // branches evaluate to.
                Unit
            }
        }
        // Each emitted effect runs through the handler above, then the current state is rendered.
        handleEffects(navigationHandler)
        Root(state, emitter)
    }
}

@Composable
internal fun Root(state: State, emitter: (intent: Intent) -> Unit) {
    // statusBarsPadding keeps the app bar below the system status bar.
    Column(Modifier.fillMaxHeight().statusBarsPadding()) {
        CoralSearchAppBar(
            modifier = Modifier.padding(end = CoralTheme.dimens.l),
            value = state.searchValue,
            onTextChange = remember(emitter) { { value: TextFieldValue -> emitter(Intent.ChangeTextSearchIntent(value)) } },
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )
        // The cover lambda gets the current cover state and handles its two shown cases, Loading
        // and Error.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> {
                        // Also keyed on the Error value, so a new error carrying a different
                        // retryIntent gets a fresh retry callback instead of re-emitting the old
                        // one.
                        val onRetry = remember(emitter, it) { { emitter(it.retryIntent) } }
                        CoralError(it.errorData, onRetry)
                    }
                }
            }
        )
    }
}

@Composable
fun Content(state: State, emitter: (intent: Intent) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // The empty label only names the animation for tooling. Switching search states fades out
        // the old body and fades in the new one over FADE_DURATION.
        Crossfade(state.searchState, animationSpec = tween(FADE_DURATION), label = "") {
            when (it) {
                State.SearchState.LIST -> Products(state, emitter)
                // Tapping an example sends the same ClickItemHistoryIntent as tapping a history
                // entry, so both are handled as a search for that text.
                State.SearchState.EXAMPLES -> {
                    val onClick = remember(emitter) { { t: String -> emitter(Intent.ClickItemHistoryIntent(t)) } }
                    Examples(onClick)
                }
                State.SearchState.HISTORY -> {
                    val onClickItem = remember(emitter) {
                        { t: String -> emitter(Intent.ClickItemHistoryIntent(t)) }
                    }
                    val onClickClear = remember(emitter) {
                        { emitter(Intent.ClickButtonHistoryClearIntent) }
                    }
                    val onClickExtend = remember(emitter) {
                        { emitter(Intent.ClickButtonHistoryExpandIntent) }
                    }
                    History(state.history, state.isHistoryExpanded, onClickItem, onClickClear, onClickExtend)
                }
                State.SearchState.EMPTY -> CoralEmpty(
                    title = UiText(R.string.catalog_search_empty_title),
                    subtitle = UiText(R.string.catalog_search_empty_subtitle)
                )
            }
        }
        // When a receiver is set, its bar is aligned to the bottom of the Box and drawn over the
        // body. Products pads its list by the same height so the last items stay reachable.
        state.groupReceiver?.also { receiver ->
            CoralGroupReceiver(
                modifier = Modifier.align(Alignment.BottomCenter).arcBackground(),
                receiver = receiver,
                onClickChange = remember(emitter) { { emitter(Intent.ClickButtonChangeReceiverIntent) } }
            )
        }
    }
}

@Composable
fun Products(state: State, emitter: (intent: Intent) -> Unit) {
    Column {
        Text(
            modifier = Modifier.padding(CoralTheme.dimens.l),
            text = state.searchCount.asString(),
            style = CoralTheme.typography.headingXxs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        CoralProductList(
            products = state.products,
            onClickItem = remember(emitter) { { id: Long -> emitter(Intent.ClickItemProductIntent(id)) } },
            onClickFavorite = remember(emitter) { { id: Long -> emitter(Intent.ClickButtonProductFavoriteIntent(id)) } },
            onClickDecrease = remember(emitter) { { id: Long -> emitter(Intent.ClickButtonDecreaseQuantityIntent(id)) } },
            onClickIncrease = remember(emitter) { { id: Long -> emitter(Intent.ClickButtonIncreaseQuantityIntent(id)) } },
            additionalBottomPadding = if (state.groupReceiver == null) {
                0.dp
            } else {
                GROUP_RECEIVER_HEIGHT
            }
        )
    }
}

/**
 * Shows a title row with a clear button, then the history entries wrapped across lines, then an
 * optional expand or collapse chip at the end of the flow.
 */
@Composable
fun History(
    history: List<String>,
    isExpanded: Boolean?,
    onClickItem: (item: String) -> Unit,
    onClickClear: () -> Unit,
    onClickExtend: () -> Unit
) {
    Column(Modifier.padding(horizontal = CoralTheme.dimens.l)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.padding(vertical = CoralTheme.dimens.l).weight(1f),
                text = stringResource(R.string.catalog_search_history_title),
                style = CoralTheme.typography.headingXxs,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
            CoralButton(
                size = ButtonSize.Md,
                appearance = ButtonAppearance.GhostDefault,
                text = stringResource(R.string.catalog_search_history_clear_button),
                onClick = onClickClear
            )
        }
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s)
        ) {
            // Each entry's click lambda is remembered against its own text, so when the list
            // reorders, each chip still emits the entry it displays.
            history.forEach { item ->
                val onClick = remember(item, onClickItem) { { onClickItem(item) } }
                HistoryItem(item, onClick = onClick)
            }
            // No expand/collapse item when isExpanded is null
            if (isExpanded != null) {
                // true means the list is already expanded, so the chip offers "less". false offers
                // "more". Either way the same onClickExtend is called, and the state decides what
                // happens next.
                val text = if (isExpanded) {
                    R.string.catalog_search_history_less
                } else {
                    R.string.catalog_search_history_more
                }
                HistoryExpandItem(text, onClickExtend)
            }
        }
    }
}

@Composable
fun Examples(onClick: (item: String) -> Unit) {
    Column(Modifier.padding(horizontal = CoralTheme.dimens.l)) {
        Text(
            modifier = Modifier.padding(vertical = CoralTheme.dimens.l),
            text = stringResource(R.string.catalog_search_examples_title),
            style = CoralTheme.typography.headingXxs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        // A single Row, unlike History's FlowRow, so example chips do not wrap onto a second line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
            verticalAlignment = Alignment.Top
        ) {
            // Example queries come from a string array resource, so they follow the app's locale
            // rather than any stored state.
            stringArrayResource(R.array.catalog_search_examples).forEach { item ->
                HistoryItem(item, onClick = remember(onClick, item) { { onClick(item) } })
            }
        }
    }
}

@Composable
fun HistoryItem(text: String, onClick: () -> Unit) {
    // rippleClickable comes first, so the ripple and the touch target cover the background and all
    // padding. The two padding calls stack vertically: the total is xs plus xxs on top and on
    // bottom.
    val modifier = Modifier.rippleClickable(CoralTheme.shapes.roundedXs, onClick)
        .background(CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal, CoralTheme.shapes.roundedXs)
        .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xs)
        .padding(vertical = CoralTheme.dimens.xxs)
    Text(
        modifier = modifier,
        text = text,
        style = CoralTheme.typography.labelMd,
        color = CoralTheme.colors.actionForegroundColorNeutralNormal
    )
}

@Composable
fun HistoryExpandItem(text: Int, onClick: () -> Unit) {
    // Same size and click handling as HistoryItem, but with a border instead of a filled
    // background, which sets the toggle apart from the entries.
    val modifier = Modifier.rippleClickable(CoralTheme.shapes.roundedXs, onClick)
        .primaryBorder(CoralTheme.shapes.roundedXs, CoralTheme.colors.actionBorderColorNeutralSubtleNormal)
        .padding(horizontal = CoralTheme.dimens.l, vertical = CoralTheme.dimens.xs)
        .padding(vertical = CoralTheme.dimens.xxs)
    Text(
        modifier = modifier,
        text = stringResource(text),
        style = CoralTheme.typography.labelMd,
        color = CoralTheme.colors.actionForegroundColorNeutralNormal
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // coverState is null and searchState is HISTORY, so the preview shows the history body
        // with its "more" chip. searchCount reuses an existing string only to fill the field.
        val state = State(
            coverState = null,
            searchValue = TextFieldValue(),
            searchCount = UiText(R.string.catalog_search_history_title),
            products = emptyList(),
            searchState = State.SearchState.HISTORY,
            groupReceiver = null,
            history = listOf("Крем", "Борщ"),
            isHistoryExpanded = false
        )
        Root(state) {}
    }
}

@Preview
@Composable
private fun HistoryPreview() {
    // A snapshot state list, so edits made by the click handler below recompose the preview.
    val list = remember {
        mutableStateListOf("Крем", "Майндсет", "Борщ", "Аспирин внутривенный", "Липосомальный Витамин")
    }
    CoralTheme {
        // Clicking an entry moves it to the front: tapping the third chip leaves it at index 0
        // with the first two shifted down one place.
        History(
            history = list,
            isExpanded = false,
            onClickItem = { item ->
                list.remove(item)
                list.add(0, item)
            },
            onClickClear = {},
            onClickExtend = {}
        )
    }
}
