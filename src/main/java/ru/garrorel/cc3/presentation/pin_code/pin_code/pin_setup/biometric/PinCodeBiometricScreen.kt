/*
 * Shows one step of PIN setup: an app bar with a close icon, a centred image with a title and
 * subtitle, and two buttons pinned to the bottom. Every user action is sent as an Intent through
 * the emitter that ViewModelScreen provides for PinCodeBiometricViewModel. The view model replies
 * with Effects, which the handler here turns into navigation, an activity launch or a biometric
 * prompt. The prompt's success or cancel result is fed back as further Intents. Content holds no
 * state and takes only the emitter, so Preview can render it with an empty lambda.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.pin_code.utils.launchBiometricAuthentication
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Only the image's height is scaled by this fraction, because the fillMaxWidth before it has
 * already fixed the width; 0.2 gives about a fifth of the height the column offers.
 */
private const val IMAGE_SIZE_FRACTION_SMALL = 0.2f

@Composable
fun PinCodeBiometricScreen(
    navigateToPrivacySecurity: () -> Unit
) = ViewModelScreen(PinCodeBiometricViewModel::class) {
    // The safe cast gives null when the context is not a FragmentActivity. In that case
    // LaunchBiometricEffect is silently ignored, since the prompt helper is only called inside the
    // let below.
    val fragmentActivity = context as? FragmentActivity

    // Keying remember on the callback, the screen scope and the activity rebuilds the handler
    // lambda only when one of them changes, not on every recomposition.
    handleEffects(
        remember(navigateToPrivacySecurity, this, fragmentActivity) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateToPrivacySecurityEffect -> navigateToPrivacySecurity()
                    is Effect.StartActivityEffect -> context.startActivity(
                        effect.intent,
                        {
                            // This lambda is the fallback given to startActivity, and it shows the
                            // effect's own error text as a toast.
                            context.showToast(effect.errorText)
                        }
                    )

                    is Effect.LaunchBiometricEffect -> {
                        fragmentActivity?.let {
                            // Success and cancel go back to the view model as intents. Failure
                            // only shows the system message as a toast, ignores the code and emits
                            // nothing, so the view model is not told about it.
                            launchBiometricAuthentication(
                                activity = it,
                                onSuccess = { emitter(Intent.ClickActionSuccessBiometricIntent) },
                                onFailure = { code: Int, message: CharSequence ->
                                    context.showToast(
                                        UiText.Dynamic(message.toString()),
                                    )
                                },
                                onCancel = { emitter(Intent.ClickActionCancelBiometricIntent) },
                            )
                        }
                    }
                }
            }
        }
    )

    // Content receives no state, so every change on screen after this point comes from effects or
    // navigation.
    Content(
        emitter = emitter,
    )
}

@Composable
internal fun Content(
    emitter: (Intent) -> Unit,
) {
    CoralRegularAppBar(
        title = stringResource(R.string.pin_code_setup_title),
        actions = {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = {
                    emitter(Intent.ClickActionCloseIntent)
                }
            )
        },
    )

    // The TopStart alignment is overridden by each child's own align, which centres the text block
    // and pins the buttons to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_app_biometric),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_SMALL)
            )

            Spacer(Modifier.height(CoralTheme.dimens.xxl))

            Text(
                text = stringResource(R.string.pin_code_setup_biometric_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg,
            )

            Spacer(Modifier.height(CoralTheme.dimens.s))

            Text(
                text = stringResource(R.string.pin_code_setup_biometric_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )
        }

        Column(
            modifier = Modifier.align(Alignment.BottomEnd),
            horizontalAlignment = Alignment.Start
        ) {
            // The bottom padding separates the primary button from the ghost button below it. What
            // enabling actually does is left to the view model's handling of the intent.
            CoralButton(
                modifier = Modifier
                    .padding(bottom = CoralTheme.dimens.l)
                    .fillMaxWidth(),
                text = stringResource(R.string.pin_code_setup_enable_button),
                onClick = { emitter(Intent.ClickButtonAddBiometricIntent) }
            )

            CoralButton(
                modifier = Modifier.fillMaxWidth(),
                appearance = ButtonAppearance.GhostDefault,
                text = stringResource(R.string.pin_code_setup_biometric_button),
                onClick = { emitter(Intent.ClickButtonConfirmIntent) }
            )
        }
    }

    // This intercepts the system back gesture and routes it through the view model as an intent,
    // instead of letting the navigation stack pop directly.
    BackHandler(
        onBack = {
            emitter(Intent.ClickBackIntent)
        }
    )
}

@Composable
@Preview
private fun Preview() {
    // Content reads CoralTheme dimens, colors and typography, so the preview must run inside
    // CoralTheme to render.
    CoralTheme {
        Content(
            emitter = {},
        )
    }
}
