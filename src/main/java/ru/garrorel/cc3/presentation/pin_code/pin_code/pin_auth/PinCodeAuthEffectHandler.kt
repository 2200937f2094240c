/*
 * Routes one-shot effects from the pin code auth screen to navigation callbacks, the software
 * keyboard, toasts and the biometric prompt. Navigation goes to the three lambdas passed in, while
 * keyboard and focus work use the Compose controller and FocusRequester. For a biometric launch,
 * it wraps the builder in the success, error and cancel callbacks, so the prompt's outcome returns
 * as intents or a toast.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.pin_code.utils.launchBiometricAuthentication

// ============================================================================
// EFFECTS СЕКЦИЯ - СОЗДАЕМ ОБРАБОТЧИКИ ЭФФЕКТОВ
// Обрабатывают одноразовые события в UI компонентах (навигация, UI эффекты, системные действия)
// ============================================================================

/**
 * Обработчик эффектов в Compose
 * Обрабатывает одноразовые события в UI компонентах
 */
internal class PinCodeAuthEffectHandler(
    private val navigateToMain: () -> Unit,
    private val navigateToLogin: () -> Unit,
    private val navigateToOnboarding: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val builder: Builder<Intent, Effect, State>,
    private val focusRequester: FocusRequester,
    private val activity: FragmentActivity?
) : (Effect) -> Unit {

    /**
     * If the keyboard controller is null, the keyboard effects do not show or hide the keyboard,
     * and a focus request still happens.
     */
    override fun invoke(effect: Effect) {
        when (effect) {
            is Effect.NavigateToMainEffect -> navigateToMain()
            is Effect.NavigateToAuthEffect -> navigateToLogin()
            is Effect.NavigateToOnboardingEffect -> navigateToOnboarding()
            is Effect.HideKeyboardEffect -> keyboardController?.hide()
            is Effect.ShowToastEffect -> builder.context.showToast(effect.text)

            is Effect.ShowKeyboardEffect -> {
                // Focus is requested before the keyboard is shown, so the focused field is the one
                // that receives input.
                focusRequester.requestFocus()
                keyboardController?.show()
            }

            is Effect.LaunchBiometricEffect -> {
                // With a null activity the biometric prompt is skipped silently, and no intent is
                // emitted.
                activity?.let { act ->
                    launchBiometricAuthentication(
                        act,
                        BiometricSuccessAction(builder),
                        BiometricErrorToast(builder),
                        BiometricCancelAction(builder)
                    )
                }
            }
        }
    }
}
