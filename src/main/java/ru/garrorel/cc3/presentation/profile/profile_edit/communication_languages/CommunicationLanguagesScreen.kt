/*
 * Shows the list of communication languages that can be chosen while editing a profile, and turns
 * the view model's effects into the navigation callbacks passed in. Inside the ViewModelScreen
 * block, handleEffects maps each effect to navigateBack, sendResult or restartApp, and Root draws
 * the screen from state. Every user action is emitted as an Intent rather than handled here. Root
 * switches between the language list and a loading or error cover. Each row shows a checked or
 * unchecked radio image taken from the row's isChecked flag.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import ru.garrorel.cc3.presentation.resources.R as ResR

@Composable
fun CommunicationLanguagesScreen(
    navigateBack: () -> Unit,
    sendResult: (String?) -> Unit,
    restartApp: () -> Unit,
) {
    // The block runs with the view model of the given class; handleEffects, state and emitter used
    // below come from that scope.
    ViewModelScreen(CommunicationLanguagesViewModel::class) {
        // SendResultEffect may carry a null language, because sendResult takes String?.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack.invoke()
                is Effect.SendResultEffect -> sendResult.invoke(effect.communicationLanguage)
                is Effect.RestartAppEffect -> restartApp.invoke()
            }
        }

        // Root takes only state and emitter, so it can be drawn without a view model.
        Root(state, emitter)
    }
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            title = stringResource(ResR.string.communication_languages_title),
            onBackClick = { emitter.invoke(Intent.ClickBackAppBarIntent) },
        )

        // coverState decides whether the content or the cover is shown. Retry emits the intent
        // stored in the Error state, so what it reloads is chosen where that state is built.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error ->
                        CoralError(
                            errorData = coverState.errorData,
                            onRetry = { emitter.invoke(coverState.retryIntent) },
                        )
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
        modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list the height left after the button is measured, so a long list
        // scrolls above the button instead of pushing it out.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = {
                items(
                    items = state.languages,
                    key = { it.id },
                ) { language ->
                    LanguageItem(
                        item = language,
                        onClick = { emitter.invoke(Intent.ClickItemLanguageIntent(id = language.id)) },
                    )
                }
            },
        )

        // The button only emits ClickButtonAcceptIntent. It stays disabled while
        // isAcceptButtonEnable is false, e.g. before any language is picked if the state is built
        // that way.
        CoralButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(ResR.string.communication_languages_button_accept),
            enabled = state.isAcceptButtonEnable,
            onClick = { emitter.invoke(Intent.ClickButtonAcceptIntent) },
        )
    }
}

@Composable
fun LanguageItem(
    item: State.CommunicationLanguageViewObject,
    onClick: () -> Unit,
) {
    // Box makes the whole row width clickable with a ripple and lets the divider sit over the
    // row's bottom edge.
    Box(
        modifier =
            Modifier.Companion
                .fillMaxWidth()
                .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = onClick),
    ) {
        Row(
            modifier =
                Modifier.Companion
                    .padding(horizontal = CoralTheme.dimens.l)
                    .height(CoralTheme.dimens.common.itemHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = item.name,
                modifier =
                    Modifier.Companion
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )

            Image(
                painter =
                    painterResource(
                        id =
                            if (item.isChecked) {
                                ResR.drawable.img_app_radio_checked_red
                            } else {
                                ResR.drawable.img_app_radio_unchecked
                            },
                    ),
                contentDescription = null,
                modifier =
                    Modifier.Companion
                        .size(CoralTheme.dimens.common.iconSize)
                        .align(Alignment.CenterVertically),
            )
        }

        // The divider is aligned inside the Box, so it overlaps the row's bottom edge and adds no
        // height.
        CoralHorizontalDivider(
            modifier = Modifier.Companion.align(Alignment.Companion.BottomCenter),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // LanguageItem reads dimensions, colours and shapes from CoralTheme, so the preview must be
    // wrapped in it.
    CoralTheme {
        LanguageItem(
            item =
                State.CommunicationLanguageViewObject(
                    id = "com_lang_migration_english",
                    name = "english",
                    isChecked = true,
                ),
            onClick = {},
        )
    }
}
