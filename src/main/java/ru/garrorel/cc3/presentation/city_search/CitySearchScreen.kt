/*
 * Builds the city search screen: a view model obtained through Koin supplies state to Root, which
 * shows an app bar, a search field that takes focus when it first appears, and a crossfaded area
 * listing cities. User actions leave as Intent values through the emitter. The view model answers
 * with Effect values, and a handler turns back-navigation, a chosen city and an app restart into
 * calls to the caller's callbacks. Content chooses between two message panels and the list
 * depending on whether the city list is null, empty or filled.
 */
package ru.garrorel.cc3.presentation.city_search

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralSearchTextField
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.city_search.viewobjects.CityViewObject
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CitySearchScreen(
    navigateBack: () -> Unit,
    sendResult: (String, String) -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<CitySearchViewModel>()
    // Builder wraps the view model's state and emitter together with the Android context. Root
    // takes its state and emitter from the builder, not from the view model directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // Keyed on builder, so the forwarding lambda handed to the view model is rebuilt only when
    // that key changes. Each effect the view model reports is passed on to builder.effectsHandler.
    val effectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } }
    viewModel.handleEffects(effectsHandler)

    // Keyed on the three callbacks, so the mapping lambda stays the same across recompositions
    // until the caller passes a different callback. Each Effect leads to exactly one callback. For
    // example, a SendResultEffect carrying an id and a name becomes sendResult(cityId, cityName).
    val handler = remember(
        navigateBack,
        sendResult,
        restartApp
    ) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.SendResultEffect -> sendResult(effect.cityId, effect.cityName)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    }
    // Registers the mapping so that effects delivered through the builder reach the caller's
    // navigation callbacks.
    builder.handleEffects(handler)

    Root(builder.state, builder.emitter)
}

@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // Remembered so that the same requester stays attached to the search field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs the focus request once, when Root enters composition, and not again on
    // later state changes.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // App bar
        CoralRegularAppBar(
            title = stringResource(R.string.registration_cities_title),
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } },
        )

        // Search field
        CoralSearchTextField(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            focusRequester = focusRequester,
            hintText = UiText(R.string.registration_cities_search_hint),
            onValueChange = remember(emitter) { { emitter(Intent.ChangeTextSearchIntent(text = it)) } },
        )

        // Content
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    cities = state.cities,
                    emitter = emitter,
                )
            },
            cover = ComposableSingletons_CitySearchScreenKt.lambda585843620,
        )
    }
}

/**
 * Chooses what fills the crossfade's content slot. A null list shows the panel with the
 * empty_title and empty_subtitle strings. An empty list shows the fail_title and fail_subtitle
 * strings. Any other list is shown one row per city.
 */
@Composable
fun Content(
    cities: List<CityViewObject>?,
    emitter: (Intent) -> Unit,
) {
    when {
        cities == null -> Empty(
            title = R.string.registration_cities_empty_title,
            subtitle = R.string.registration_cities_empty_subtitle,
        )
        cities.isEmpty() -> Empty(
            title = R.string.registration_cities_fail_title,
            subtitle = R.string.registration_cities_fail_subtitle,
        )
        else -> LazyColumn(
            contentPadding = PaddingValues(top = CoralTheme.dimens.l),
        ) {
            // Rows are keyed by city id, so Compose keeps each row's state tied to its city as the
            // results change. Ids must be unique within one list, because the lazy list throws on
            // a repeated key.
            items(
                items = cities,
                key = { it.id },
                itemContent = { city -> ContentItem(item = city, emitter = emitter) },
            )
        }
    }
}

@Composable
private fun ContentItem(
    item: CityViewObject,
    emitter: (Intent) -> Unit,
) {
    // Tapping the row emits ClickCityIntent with this row's id and name. The area appears under
    // the name in the secondary neutral colour.
    CoralTitledText(
        title = item.name,
        subtitle = {
            Text(
                text = item.area,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd,
            )
        },
        dividerAlignment = Alignment.BottomCenter,
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
        onClick = { emitter(Intent.ClickCityIntent(cityId = item.id, cityName = item.name)) },
    )
}

@Composable
private fun Empty(
    @StringRes title: Int,
    @StringRes subtitle: Int,
) {
    // The Box fills the available space and adds wide side padding. The inner Column's
    // align(Center) overrides the Box's TopStart default, so both texts sit centred in the area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = CoralTheme.dimens.xxl),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title comes from the string resource id passed in, so the same panel serves both
            // the null-list and the empty-list cases.
            Text(
                text = stringResource(title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyLg,
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
            // The subtitle uses centred alignment so that text wrapping onto several lines stays
            // centred under the title.
            Text(
                text = stringResource(subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )
        }
    }
}

/**
 * Renders the list branch of Content with five sample cities and an emitter that ignores every
 * intent.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Content(
            cities = listOf(
                CityViewObject(
                    id = "1",
                    name = "Первый",
                    area = "",
                ),
                CityViewObject(
                    id = "2",
                    name = "Второй",
                    area = "",
                ),
                CityViewObject(
                    id = "3",
                    name = "Третий",
                    area = "",
                ),
                CityViewObject(
                    id = "4",
                    name = "Четвёртый",
                    area = "",
                ),
                CityViewObject(
                    id = "5",
                    name = "Пятый",
                    area = "",
                ),
            ),
            emitter = {},
        )
    }
}

/**
 * Renders the panel that Content shows when it receives a null list.
 */
@Preview
@Composable
private fun EmptyPreview() {
    CoralTheme {
        Empty(
            title = R.string.registration_cities_empty_title,
            subtitle = R.string.registration_cities_empty_subtitle,
        )
    }
}
