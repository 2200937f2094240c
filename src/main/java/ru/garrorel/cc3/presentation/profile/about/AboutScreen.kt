/*
 * Shows an about page with the app version, OS version, device brand and model, and region, plus a
 * support button. Clicks and the logo long click are sent to the view model through the emitter as
 * intents. The view model's effects come back through handleEffects, and each one is turned into
 * one of the three navigation callbacks. Root and Content only read state and emit intents, so
 * they can be previewed without a view model.
 */
package ru.garrorel.cc3.presentation.profile.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAppLogo
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun AboutScreen(
    navigateBack: () -> Unit,
    navigateToSupportContacts: () -> Unit,
    navigateToDevMenu: () -> Unit
) {
    ViewModelScreen(AboutViewModel::class) {
        handleEffects {
            // Each effect maps to exactly one callback, so these callbacks are reached only after
            // the view model answers an intent with the matching effect.
            when (it) {
                is Effect.NavigateBackEffect -> {
                    navigateBack()
                }

                is Effect.NavigateToSupportContactsEffect -> {
                    navigateToSupportContacts()
                }

                is Effect.NavigateToDevMenuEffect -> {
                    navigateToDevMenu()
                }
            }
        }
        // The state and emitter from ViewModelScreen's scope are passed straight down, so Root
        // stays free of view model types.
        Root(state = state, emitter = emitter)
    }
}

@Composable
internal fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    // statusBarsPadding keeps the app bar from drawing under the system status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back does not call navigateBack directly; it emits ClickBackAppBarIntent, and navigation
        // happens only in the NavigateBackEffect branch.
        CoralRegularAppBar(
            title = stringResource(R.string.application_version_title),
            onBackClick = {
                emitter.invoke(Intent.ClickBackAppBarIntent)
            }
        )
        Content(
            state = state,
            emitter = emitter
        )
    }
}

@Composable
internal fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The Box fills the space left under the app bar and centers the info column both ways.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The long click is the only gesture here that emits LongClickLogoIntent.
            CoralAppLogo(
                size = LOGO_SIZE,
                onLongClick = { emitter.invoke(Intent.LongClickLogoIntent) }
            )
            Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))
            InfoSection(
                stringResource(R.string.application_version_app_version),
                state.appVersion
            )
            // osVersion is placed into the app_os_version format string rather than shown raw.
            InfoSection(
                stringResource(R.string.application_version_os),
                stringResource(R.string.app_os_version, state.osVersion)
            )
            // brand and model are combined through the app_format_join_words format string into a
            // single value.
            InfoSection(
                stringResource(R.string.application_version_device),
                stringResource(R.string.app_format_join_words, state.brand, state.model)
            )
            InfoSection(stringResource(R.string.application_version_region), state.country)
            // Unlike the spacer above, this pads every side by dimens.l, which adds twice that
            // amount vertically before the button.
            Spacer(modifier = Modifier.padding(CoralTheme.dimens.l))
            TextButton(onClick = { emitter.invoke(Intent.ClickButtonOpenSupportIntent) }) {
                Text(
                    text = stringResource(R.string.application_version_support),
                    color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                    style = CoralTheme.typography.labelMd
                )
            }
        }
    }
}

@Composable
private fun InfoSection(
    title: String,
    value: String
) {
    // Every section gets top padding of dimens.l, which spaces the stacked sections apart; the
    // value sits a further dimens.xs below its title.
    Column(
        modifier = Modifier.padding(top = CoralTheme.dimens.l),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.labelMd
        )
        Text(
            text = value,
            modifier = Modifier.padding(top = CoralTheme.dimens.xs),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelMd
        )
    }
}

@Composable
@Preview
private fun Preview() {
    // Uses a default State and a no-op emitter, so clicks in the preview do nothing.
    CoralTheme {
        Root(
            state = State(),
            emitter = {}
        )
    }
}

/**
 * This 112 dp size is passed to CoralAppLogo as its size.
 */
private val LOGO_SIZE: Dp = 112.dp
