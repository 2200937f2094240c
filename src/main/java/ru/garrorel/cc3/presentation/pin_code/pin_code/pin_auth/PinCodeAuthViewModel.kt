/*
 * Runs the PIN unlock screen as an MVI view model. On first bind it follows the biometric status
 * and tells the view to open the biometric prompt or show the keyboard. Typed text goes into state
 * and, once it is CODE_LENGTH long, is checked against the stored PIN: a match navigates to
 * onboarding or main, and a miss flashes an error or, after ATTEMPT_LIMIT misses, shows a cover.
 * Closing logs out and then navigates to auth. The miss counter lives in the view model and is
 * shared by every code intent.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.usecases.GetPinCodeUseCase
import ru.garrorel.cc3.domain.base.usecases.IsOnboardingRequiredUseCase
import ru.garrorel.cc3.domain.base.usecases.LogoutUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.SubscribeBiometricStatusUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class PinCodeAuthViewModel(
    internal val getPinCodeUseCase: GetPinCodeUseCase,
    internal val isOnboardingRequiredUseCase: IsOnboardingRequiredUseCase,
    internal val logoutUseCase: LogoutUseCase,
    internal val subscribeBiometricStatusUseCase: SubscribeBiometricStatusUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Counts full-length codes that did not match; nothing here resets it, so misses add up for
     * the life of the view model.
     */
    internal var attemptCount = 0

    init {
        setup {
            initialState = State()

            firstBindIntent {
                flatMapLatest {
                    // flatMapLatest drops the previous status subscription, and each status
                    // emission yields a new effect, so a later change can switch between prompt
                    // and keyboard.
                    subscribeBiometricStatusUseCase().map { (isBiometricEnabled, status) ->
                        // The prompt is offered only when biometrics are switched on and ready.
                        if (isBiometricEnabled && status == BiometricStatus.READY) {
                            effect { Effect.LaunchBiometricEffect }
                        } else {
                            effect { Effect.ShowKeyboardEffect }
                        }
                    }
                }
            }

            // A cancelled biometric prompt falls back to the keyboard.
            intent<Intent.ClickActionCancelBiometricIntent> {
                map {
                    effect { Effect.ShowKeyboardEffect }
                }
            }

            intent<Intent.ChangeTextCodeIntent> {
                transform {
                    // Blocked input
                    if (currentState.isCodeErrorVisible) return@transform

                    // Text is stored before the length check so partial codes still render; only
                    // exactly CODE_LENGTH characters, like "1234", go on to be compared.
                    emit(state { copy(code = it.text) })
                    if (it.text.length != CODE_LENGTH) return@transform

                    if (it.text == getPinCodeUseCase().first()) {
                        // Success
                        val navigationEffect = if (isOnboardingRequiredUseCase().first()) {
                            Effect.NavigateToOnboardingEffect
                        } else {
                            Effect.NavigateToMainEffect
                        }
                        emit(effect { navigationEffect })
                    } else {
                        // Error
                        emit(effect { Effect.HideKeyboardEffect })
                        // Pre-increment: with ATTEMPT_LIMIT 2, the first miss makes the count 1
                        // and flashes the error, and the second makes it 2 and shows the
                        // ErrorAttemptsLimit cover, leaving the wrong code in state.
                        if (++attemptCount >= ATTEMPT_LIMIT) {
                            emit(state { copy(coverState = State.CoverState.ErrorAttemptsLimit) })
                        } else {
                            emit(state { copy(isCodeErrorVisible = true) })
                            // The error stays up for 700 ms, and the early return above drops
                            // keystrokes until the code is cleared.
                            delay(ERROR_ANIMATION)
                            emit(state { copy(code = "", isCodeErrorVisible = false) })
                        }
                    }
                }
            }

            intent<Intent.ClickButtonEnterCodeIntent> {
                map {
                    // A full code is checked as it is typed, so this button only reports that the
                    // length is wrong.
                    effect { Effect.ShowToastEffect(UiText(R.string.pin_code_input_length_error)) }
                }
            }

            intent<Intent.ClickActionSuccessBiometricIntent> {
                // flatMapConcat collects each onboarding lookup to its end before starting the
                // next, so every value it emits becomes a navigation effect.
                flatMapConcat {
                    isOnboardingRequiredUseCase().map {
                        effect { if (it) Effect.NavigateToOnboardingEffect else Effect.NavigateToMainEffect }
                    }
                }
            }

            intent<Intent.ClickActionCloseIntent> {
                flatMapLatest {
                    // Logging out leads to the login screen; a newer close intent cancels a
                    // logout still running. The cover shows while it runs, and a failure offers
                    // to try again.
                    logoutUseCase()
                        .map { effect { Effect.NavigateToAuthEffect } }
                        .indicateLoading {
                            loading(LoadingStateAction(this@PinCodeAuthViewModel))
                            error(ErrorAction(this@PinCodeAuthViewModel))
                        }
                }
            }
        }
    }

    companion object {
        const val CODE_LENGTH = 4

        const val ATTEMPT_LIMIT = 2

        const val ERROR_ANIMATION = 700L
    }
}
