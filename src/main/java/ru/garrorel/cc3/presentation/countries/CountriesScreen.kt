/*
 * Renders a searchable list of countries backed by a view model obtained from Koin.
 * CountriesScreen wraps the view model's state and emitter in a Builder, registers effect handlers
 * on both, and passes the holder's state and emitter down to Root. Root draws the app bar and,
 * under it, either the country list or a loading or error cover chosen from state.coverState.
 * Content overlays a search field on a lazy list of CountryItem rows. User actions travel back
 * only as Intent values through the emitter, and each of the three Effect cases shown calls one
 * navigation callback.
 */
package ru.garrorel.cc3.presentation.countries

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.zIndex
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.extensions.isLandscape
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CountriesScreen(
    onClickBack: () -> Unit,
    onSelectCountry: (countryId: String) -> Unit,
    restartApp: () -> Unit
) {
    val context: Context = LocalContext.current
    val viewModel = koinViewModel<CountriesViewModel>()
    // Root receives the state and emitter exposed by this holder, not the view model's own.
    val stateHolder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // The lambda is rebuilt only when stateHolder changes identity. It forwards each effect from
    // the view model into the holder's effectsHandler.
    val handlerEffect = remember(stateHolder) { { effect: Effect -> stateHolder.effectsHandler(effect) } }
    viewModel.handleEffects(handlerEffect)

    // Each Effect case calls exactly one caller-supplied callback. For example,
    // SelectCountryEffect with countryId "x" calls onSelectCountry("x"). The handler is rebuilt
    // whenever any of the three callbacks changes.
    val effectHandler = remember(
        onSelectCountry, onClickBack, restartApp
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.SelectCountryEffect -> onSelectCountry(effect.countryId)
                is Effect.ClickBackEffect -> onClickBack()

                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    stateHolder.handleEffects(effectHandler)
    Root(stateHolder.state, stateHolder.emitter)
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // In landscape, systemBarsPadding insets every system bar. In portrait, only the status bar is
    // padded, because the list adds the bottom navigation-bar inset itself through contentPadding.
    val rootModifier = Modifier
        .fillMaxSize()
        .run {
            if (isLandscape()) {
                systemBarsPadding()
            } else {
                statusBarsPadding()
            }
        }
    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(R.string.deliveries_title)
        CoralRegularAppBar(
            title = title,
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )

        // Content is the normal body. The trailing lambda draws the cover for the Loading and
        // Error states.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) }
        ) { coverState ->
            when (coverState) {
                is State.CoverState.Loading -> CoralProgress()
                is State.CoverState.Error -> Box(modifier = Modifier.navigationBarsPadding()) {
                    CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitter, coverState) {
                            {
                                // Retry emits the intent carried by the error state itself. The
                                // screen therefore does not need to know which request failed.
                                emitter(coverState.retryIntent)
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // zIndex(1f) draws the search field above the list, which scrolls underneath it inside the
        // same Box.
        CoralSearchTextField(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .zIndex(1f),
            hintText = UiText(R.string.deliveries_search_hint),
            onValueChange = remember(emitter) { { text: String -> emitter(Intent.ChangeTextSearchIntent(text)) } }
        )
        // The top content padding equals the text field height, so the first row starts just below
        // the field while later rows can scroll behind it. The bottom padding keeps the last row
        // clear of the navigation bar.
        LazyColumn(
            modifier = Modifier.padding(top = CoralTheme.dimens.m),
            contentPadding = PaddingValues(
                top = CoralTheme.dimens.common.textFieldRegularHeight,
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
            content = remember<LazyListScope.() -> Unit>(state, emitter) {
                {
                    item {
                    }
                    // Rows are keyed by country id, so they keep their identity when filtering
                    // reorders or removes entries. LazyColumn rejects duplicate keys, so ids must
                    // be unique.
                    items(items = state.countries, key = { it.id }) { item ->
                        CountryItem(
                            item = item,
                            onClick = remember {
                                { emitter(Intent.ClickItemCountryIntent(item.id)) }
                            }
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun CountryItem(item: State.CountryViewObject, onClick: () -> Unit) {
    // The whole row is clickable with a rectangular ripple. The divider is drawn over the row's
    // bottom edge.
    Box(modifier = Modifier
        .fillMaxWidth()
        .rippleClickable(
            shape = CoralTheme.shapes.rectangle,
            onClick = onClick
        )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CoralFlagImage(modifier = Modifier.align(Alignment.CenterVertically), flag = item.flag)
            // weight(1f) lets the name take the remaining width, which pushes the arrow icon to
            // the end edge.
            Text(
                modifier = Modifier
                    .padding(vertical = CoralTheme.dimens.l)
                    .weight(1f)
                    .padding(start = CoralTheme.dimens.m)
                    .align(Alignment.CenterVertically),
                text = item.name,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            // The arrow is decorative, so it has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_app_arrow_forward),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.l)
                    .align(Alignment.CenterVertically),
                tint = CoralTheme.colors.actionBackgroundColorNeutralSolidNormal,
            )
        }
        CoralHorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
@Preview
private fun Preview() {
    CoralTheme {

    }
}
