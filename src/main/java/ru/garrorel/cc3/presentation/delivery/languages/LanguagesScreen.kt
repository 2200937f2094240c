/*
 * Renders a screen where the user picks a language for a delivery region and then confirms the
 * choice. LanguagesScreen gets a LanguagesViewModel from Koin and wraps its state and emitter in a
 * Builder. It turns each Effect it receives into one of the navigation callbacks the caller passed
 * in. Root shows an app bar over a crossfade between the main content and a loading or error
 * cover, chosen by state.coverState. Content, Country and LanguageItem only read State and report
 * each tap as an Intent through the emitter, so selection, button enabling and navigation are all
 * decided by the view model.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralFlagImage
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The four lambdas are the only ways this screen hands control back to its caller, and result is
 * passed on to the view model as a ReceiveResultIntent.
 */
@Composable
fun LanguagesScreen(
    result: DeliveryId?,
    navigateBack: () -> Unit,
    navigateToCountry: (DeliveryId) -> Unit,
    navigateToSplash: (DeliveryId, String) -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<LanguagesViewModel>()

    // The screen reads state and sends intents only through builder from here on, not through
    // viewModel directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // The view model's effects go to builder.effectsHandler. The lambda is remembered with builder
    // as its key, so a new one is made only when builder differs from the previous key.
    viewModel.handleEffects(remember(builder) {
        { effect: Effect -> builder.effectsHandler(effect) }
    })
    // Keyed on result, so the intent is sent on first composition even when result is null, and
    // again each time a different result arrives; an equal result is not sent twice.
    LaunchedEffect(result) {
        builder.emitter(Intent.ReceiveResultIntent(result))
    }
    // Each effect maps to one callback, and NavigateToSplash passes both the delivery id and the
    // language id. The handler is rebuilt only when the caller supplies a different callback.
    builder.handleEffects(remember(navigateBack, navigateToCountry, navigateToSplash, restartApp) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.NavigateToCountryEffect -> navigateToCountry(effect.deliveryId)
                is Effect.NavigateToSplash -> navigateToSplash(effect.deliveryId, effect.languageId)
                is Effect.RestartAppEffect -> restartApp()
            }
        }
    })
    Root(
        state = builder.state,
        emitter = builder.emitter,
    )
}

/**
 * Root needs only state and emitter, so it can be composed without a view model.
 */
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            title = stringResource(id = R.string.languages_title),
            onBackClick = remember(emitter) {
                { emitter(Intent.ClickBackAppBarIntent) }
            },
        )
        // The cover lambda receives the current cover value as it, and Loading and Error are the
        // two cover cases drawn here.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(state, emitter)
            },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> {
                        // The error cover adds navigation bar padding itself because it is not
                        // inside Content, which applies its own.
                        Box(
                            modifier = Modifier
                                .navigationBarsPadding(),
                        ) {
                            // Retry sends the intent carried by the Error state, so each error
                            // decides what gets retried; the lambda is remembered per emitter and
                            // error value.
                            CoralError(
                                errorData = it.errorData,
                                onRetry = remember(emitter, it) {
                                    { emitter(it.retryIntent) }
                                },
                            )
                        }
                    }
                }
            },
        )
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(bottom = CoralTheme.dimens.l)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The delivery section appears only when state.delivery is non-null. Its tap sends
        // ClickItemCountryIntent without a payload, so the view model chooses what happens next.
        state.delivery?.let {
            Country(
                country = it,
                onClick = remember(emitter) {
                    { emitter(Intent.ClickItemCountryIntent) }
                },
            )
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.l))
        Text(
            modifier = Modifier.padding(CoralTheme.dimens.l),
            text = stringResource(id = R.string.languages_header_language),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )
        // weight(1F) gives the list the height left between the headers and the button, so a long
        // list scrolls instead of pushing the accept button off screen.
        LazyColumn(
            modifier = Modifier.weight(1F),
        ) {
            // Rows are keyed by language id so they keep their identity when the list changes. Ids
            // must be unique, because LazyColumn rejects duplicate keys.
            items(
                items = state.languages,
                key = { it.id },
            ) { item ->
                LanguageItem(
                    item = item,
                    onClick = remember(emitter) {
                        { emitter(Intent.ClickItemLanguageIntent(item.id)) }
                    },
                )
            }
            // The trailing spacer adds room after the last language row, inside the scrollable
            // area.
            item {
                Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))
            }
        }
        // Whether the button is enabled comes only from state.isButtonEnabled; this composable
        // does not itself check whether a language is checked.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = CoralTheme.dimens.l,
                ),
            text = stringResource(id = R.string.languages_accept_button),
            enabled = state.isButtonEnabled,
            onClick = remember(emitter) {
                { emitter(Intent.ClickButtonAcceptIntent) }
            },
        )
    }
}

/**
 * Country has no container of its own, so its spacer, header and row are placed straight into the
 * caller's Column in that order.
 */
@Composable
fun Country(
    country: State.CountryViewObject,
    onClick: () -> Unit,
) {
    Spacer(modifier = Modifier.size(CoralTheme.dimens.l))
    Text(
        modifier = Modifier.padding(CoralTheme.dimens.l),
        text = stringResource(id = R.string.languages_header_delivery),
        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        style = CoralTheme.typography.headingXxs,
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick,
            ),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag is drawn only when it is non-null. The spacer after it is always placed, so
            // without a flag the name starts one medium gap from the padding.
            country.flag?.let {
                CoralFlagImage(
                    modifier = Modifier
                        .size(CoralTheme.dimens.common.iconSize)
                        .align(Alignment.CenterVertically),
                    flag = country.flag,
                )
            }
            Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
            Text(
                modifier = Modifier.weight(1F),
                text = country.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
            )
            // The arrow icon sits at the row's end because the name text takes all remaining width
            // through weight(1F).
            CoralIcon(
                icon = R.drawable.ic_app_arrow_forward,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
        // The divider is aligned to the Box's bottom edge and drawn over the row, so it adds no
        // height to the item.
        CoralHorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun LanguageItem(
    item: State.LanguageViewObject,
    onClick: () -> Unit,
) {
    // The whole full-width Box is the click target, not just the text or the radio image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(
                shape = CoralTheme.shapes.rectangle,
                onClick = onClick,
            ),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .weight(1F)
                    .align(Alignment.CenterVertically),
                text = item.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
            )
            // The radio image only mirrors item.isChecked, and tapping it has the same effect as
            // tapping anywhere else on the row. With a null contentDescription, accessibility
            // services read only the language name.
            Image(
                modifier = Modifier
                    .size(CoralTheme.dimens.common.iconSize)
                    .align(Alignment.CenterVertically),
                painter = painterResource(
                    id = if (item.isChecked) R.drawable.img_app_radio_checked_red
                    else R.drawable.img_app_radio_unchecked,
                ),
                contentDescription = null,
            )
        }
        CoralHorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The preview renders an empty theme with no screen content.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
    }
}
