/*
 * Renders the PIN code settings screen and routes the user's actions to PinCodeSettingsViewModel
 * as Intent values. State flows down from the view model into Root, which shows an app bar and a
 * crossfade between a loading or error cover and the switch list. Effects flow back up through
 * handleEffects and become navigation callbacks, activity launches, toasts or a biometric prompt.
 * The results of the biometric prompt are fed back to the view model as further intents, so the
 * switch state changes only through the view model.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.pin_code.utils.launchBiometricAuthentication
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The caller supplies both navigation lambdas, and the screen invokes them only when the view
 * model emits the matching effect.
 */
@Composable
fun PinCodeSettingsScreen(
    navigateBack: () -> Unit,
    navigateToCreateCode: () -> Unit
) {
    ViewModelScreen(PinCodeSettingsViewModel::class) {
        // Biometric prompt needs a FragmentActivity host; without one the request is ignored
        val activity = context as? FragmentActivity
        // Each effect is a one-off command, unlike state, which is redrawn on every change.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.StartActivityEffect -> context.startActivity(effect.intent) {
                    // The block passed to startActivity shows the effect's own errorText as a
                    // toast.
                    context.showToast(effect.errorText)
                }
                is Effect.NavigateToCreateCodeEffect -> navigateToCreateCode()
                is Effect.LaunchBiometricEffect -> activity?.run {
                    // Success and cancel go back to the view model as intents, while failure only
                    // shows its message as a toast and sends no intent.
                    launchBiometricAuthentication(
                        activity = this,
                        onSuccess = {
                            emitter(Intent.ClickActionSuccessBiometricIntent)
                        },
                        onFailure = { _, message ->
                            context.showToast(UiText.Dynamic(message.toString()))
                        },
                        onCancel = {
                            emitter(Intent.ClickActionCancelBiometricIntent)
                        }
                    )
                }
            }
        }
        // Rendering comes after effect handling is set up, and it takes the state and emitter
        // provided by ViewModelScreen.
        Root(state, emitter)
    }
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    CoralRegularAppBar(
        title = stringResource(id = R.string.pin_code_setup_title),
        onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
    )
    // The cover is drawn over the content according to coverState: Loading shows a spinner, and
    // Error shows an error view whose retry button re-sends the Intent stored in that state.
    CoralCoverCrossfade(
        coverState = state.coverState,
        content = { Content(state = state, emitter = emitter) },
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

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) = Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    SettingItem(stringResource(R.string.pin_code_setup_pin_code_switch), state.isPinCodeEnabled, remember(emitter) { { emitter(Intent.ChangeCheckedPinCodeIntent(it)) } })
    // The biometric switch is left out completely, not just disabled, when isBiometricVisible is
    // false.
    if (state.isBiometricVisible) {
        SettingItem(stringResource(R.string.pin_code_setup_biometrics_switch), state.isBiometricEnabled, remember(emitter) { { emitter(Intent.ChangeCheckedBiometricIntent(it)) } })
    }
}

/**
 * Draws one fixed-height row with a label and a switch, then a full-width divider below it, so
 * each call adds two elements to the parent Column.
 */
@Composable
fun SettingItem(
    item: String,
    isActive: Boolean,
    onClick: ((Boolean) -> Unit)
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CoralTheme.dimens.l)
            .height(height = CoralTheme.dimens.common.itemHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the label take all width the switch does not use, which pushes the
        // switch to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = item,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
        }
        CoralSwitch(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .wrapContentSize()
                .padding(horizontal = CoralTheme.dimens.l),
            isChecked = isActive,
            onCheckedChange = onClick
        )
    }
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = CoralTheme.dimens.line,
        color = CoralTheme.colors.actionBorderColorNeutralSubtleNormal
    )
}

/**
 * The preview wraps an empty content block, so it renders only the theme and none of this screen's
 * composables.
 */
@Preview
@Composable
private fun Preview() = CoralTheme(
    content = {}
)
