/*
 * Shows a list of consultation languages with checkboxes and an accept button, wired to a view
 * model resolved through Koin. ConsultationLanguagesScreen wraps the view model's state and
 * emitter in a Builder, maps each Effect to one of the navigation callbacks, and passes the
 * builder's state and emitter to Root. Root draws the app bar and crossfades between the language
 * list and a loading or error cover chosen by state.coverState. Every click in the UI becomes an
 * Intent sent through the emitter; the UI itself keeps no selection state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun ConsultationLanguagesScreen(
    navigateBack: () -> Unit,
    sendResult: (List<String>) -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel = koinViewModel<ConsultationLanguagesViewModel>()
    // Root reads state and emitter from this builder rather than from the view model's fields
    // directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Effects from the view model are forwarded to the handler registered on the builder
    viewModel.handleEffects(remember(builder) { { builder.effectsHandler(it) } })

    // Keying remember on the three callbacks rebuilds the handler only when one of them changes,
    // so a stale callback is never invoked after recomposition.
    builder.handleEffects(
        effectsHandler = remember(navigateBack, sendResult, restartApp) {
            {
                // SendResultEffect carries the chosen language list, which is handed to sendResult
                // unchanged.
                when (it) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.SendResultEffect -> sendResult(it.languages)
                    is Effect.RestartAppEffect -> restartApp()
                }
            }
        }
    )

    Root(builder.state, builder.emitter)
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.consultation_languages_title),
            onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        )
        // The cover replaces the content while coverState is Loading or Error; the retry button
        // emits the retryIntent stored in the error state, so the view model decides what is
        // retried.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } }
                    )
                }
            }
        )
    }
}

@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier.padding(bottom = CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the list take all height left after the button, keeping the button
        // pinned below the list however long it grows.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // Items are keyed by id so rows keep their identity when the list changes; LazyColumn
            // rejects duplicate keys, so ids must be unique.
            items(state.languages, key = { it.id }) {
                // Only the item's id is sent; how the checked flag changes is up to whoever
                // handles the intent.
                LanguageItem(it, { emitter(Intent.ClickItemLanguageIntent(it.id)) })
            }
        }
        // The button's enabled flag comes straight from state.isAcceptButtonEnable.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.consultation_languages_button_accept),
            enabled = state.isAcceptButtonEnable,
            onClick = remember(emitter) { { emitter(Intent.ClickButtonAcceptIntent) } }
        )
    }
}

@Composable
fun LanguageItem(item: State.ConsultationLanguageViewObject, onClick: () -> Unit) {
    // A Box is used so the divider can be aligned to the bottom edge on top of the row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .height(CoralTheme.dimens.common.itemHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the name all width not taken by the checkbox, pushing the checkbox
            // to the end of the row.
            Text(
                text = item.name,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.CenterVertically)
            )
            // The drawable switches on item.isChecked; contentDescription is null.
            Image(
                painter = painterResource(id = if (item.isChecked) R.drawable.img_app_checkbox_checked else R.drawable.img_app_checkbox_unchecked),
                contentDescription = null,
                modifier = Modifier
                    .size(CoralTheme.dimens.common.iconSize)
                    .align(alignment = Alignment.CenterVertically)
            )
        }
        CoralHorizontalDivider(modifier = Modifier.align(alignment = Alignment.BottomCenter))
    }
}

/**
 * The preview calls the full screen, so it still resolves the view model through koinViewModel;
 * the three callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    CoralTheme {
        ConsultationLanguagesScreen({}, {}, {})
    }
}
