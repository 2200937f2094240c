/*
 * Renders the code password reset screen and turns its user actions into view model intents.
 * CodePasswordResetScreen gets the view model through Koin and wraps its state and emitter in a
 * Builder. It then maps each navigation effect to one of the three callbacks it receives. Content
 * reads only the email from State and reports close, back, confirm and support taps through the
 * emitter, so the view model decides what each tap leads to. The preview drives Content with a
 * sample email and an emitter that ignores every intent.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.reset

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Tags paired with span annotations in the toAnnotated calls below: the email tag only recolours
 * its span, while the support tag also carries a click handler.
 */
private const val EMAIL_TAG = "email"
private const val SUPPORT_TAG = "support"
/**
 * Fraction of the available height given to the illustration: 600 dp of available height yields
 * 180 dp, while the width stays full because fillMaxWidth is applied first and already fixes it.
 */
private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3f

@Composable
fun CodePasswordResetScreen(
    navigateOutOfReset: () -> Unit,
    navigateToRecovery: () -> Unit,
    navigateToSupport: () -> Unit
) = with(koinViewModel<CodePasswordResetViewModel>()) {
    // A new Builder is constructed on every recomposition from the current context and the view
    // model's current state and emitter.
    val builder = Builder<Intent, Effect, State>(
        context = LocalContext.current,
        state = state,
        emitter = emitter
    )
    // Route view model effects to the handler registered on the builder
    handleEffects { builder.effectsHandler(it) }
    with(builder) {
        // Every navigation decision reaches the caller through these three callbacks, so this
        // screen never navigates on its own and each effect maps to exactly one callback.
        handleEffects(
            effectsHandler = { effect ->
                when (effect) {
                    is Effect.NavigateOutOfResetEffect -> {
                        navigateOutOfReset.invoke()
                    }

                    is Effect.NavigateToRecoveryEffect -> {
                        navigateToRecovery.invoke()
                    }

                    is Effect.NavigateToSupportEffect -> {
                        navigateToSupport.invoke()
                    }
                }
            }
        )

        // Content takes only state and emitter and no view model, which lets the preview below
        // render it with plain values.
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
    // The close icon emits ClickActionCloseIntent instead of navigating, so the view model chooses
    // which effect, if any, follows.
    CoralRegularAppBar(
        title = stringResource(id = R.string.code_password_setup_title),
        actions = {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter.invoke(Intent.ClickActionCloseIntent) }
            )
        }
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column centres itself and the button pins itself to the bottom, so the Box's
        // TopStart default places neither child.
        Column(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_DEFAULT),
                painter = painterResource(id = R.drawable.img_app_phone),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = CoralTheme.dimens.l),
                text = stringResource(id = R.string.code_password_setup_reset_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg
            )
            // The email from state is formatted into the string resource first, and the result is
            // then styled with the action colour through the email tag.
            Text(
                modifier = Modifier.padding(top = CoralTheme.dimens.s),
                text = stringResource(
                    id = R.string.code_password_setup_reset_first_subtitle,
                    state.email
                ).toAnnotated(
                    EMAIL_TAG to Annotation.Style(
                        style = SpanStyle(
                            color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                        )
                    )
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )
            // In this subtitle only the support-tagged span reacts to taps, emitting
            // ClickButtonSupportIntent; the rest of the text stays inert.
            Text(
                modifier = Modifier.padding(top = CoralTheme.dimens.s),
                text = stringResource(
                    id = R.string.code_password_setup_reset_second_subtitle
                ).toAnnotated(
                    SUPPORT_TAG to Annotation.Link(
                        style = SpanStyle(
                            color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                        ),
                        onClick = { emitter.invoke(Intent.ClickButtonSupportIntent) }
                    )
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )
        }
        // Confirm sends ClickButtonConfirmIntent, and any navigation that follows arrives back as
        // an effect handled above.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(id = R.string.code_password_setup_confirm_button),
            onClick = {
                emitter.invoke(Intent.ClickButtonConfirmIntent)
            }
        )
    }

    // System back is intercepted and turned into ClickBackIntent in place of the default back
    // handling, so leaving the screen goes through the view model.
    BackHandler(
        onBack = {
            emitter.invoke(Intent.ClickBackIntent)
        }
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The preview uses a fixed sample email and an emitter that drops every intent, so taps in
        // the preview have no effect.
        Content(
            state = State(email = "user@mail.example"),
            emitter = {}
        )
    }
}
