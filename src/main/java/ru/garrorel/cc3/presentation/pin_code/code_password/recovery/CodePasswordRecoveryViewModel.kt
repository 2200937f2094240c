/*
 * Runs the code-password recovery screen as an MVI view model, turning each user intent into a
 * flow of state changes or one-off effects. The first bound intent loads the profile. Pressing
 * send resets the code, then runs a resend countdown. Typing stores the code and verifies it once
 * it is complete, with loading indication and an unauthorized-error handler around the check.
 * Close, back and enter-code clicks only emit effects.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.ResetCodePasswordUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.VerifyCodeUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class CodePasswordRecoveryViewModel(
    internal val fetchProfileUseCase: FetchProfileUseCase,
    internal val resetCodePasswordUseCase: ResetCodePasswordUseCase,
    internal val verifyCodeUseCase: VerifyCodeUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            // On the first intent: show the profile email, then run the resend timer
            firstBindIntent {
                flatMapConcat(FetchProfileFlow(this@CodePasswordRecoveryViewModel)::invoke)
            }

            intent<Intent.ClickButtonSendCodeIntent> {
                // flatMapConcat runs clicks one after another, so a second send click waits until
                // the previous reset and its full countdown finish.
                flatMapConcat {
                    flow {
                        // collect() drains the reset flow first, so the timer starts only after
                        // the reset completes; an exception from it ends this flow before any
                        // countdown.
                        resetCodePasswordUseCase().collect()
                        // The timer state goes from 59 down to 0, and the button is enabled only
                        // at 0, about 59 seconds after the reset.
                        emitAll(
                            countdownFlow().map { timeRemaining ->
                                state { copy(timer = timeRemaining, isButtonEnable = timeRemaining == 0) }
                            }
                        )
                    }
                }
            }

            intent<Intent.ChangeTextCodeIntent> {
                // transform is used instead of map because one text change can emit both the
                // typed-code state and the verification results.
                transform { intent ->
                    emit(state { copy(code = intent.text) })

                    // A complete code is verified once the last digit has been shown. A valid code
                    // leads on to creating a new one; a wrong one shows the error and clears the
                    // input.
                    if (intent.text.length == CODE_LENGTH) {
                        delay(INPUT_ANIMATION)
                        val verifyFlow = verifyCodeUseCase(intent.text)
                        emitAll(
                            flow { RecoveryStateTransform(verifyFlow, this@CodePasswordRecoveryViewModel).transformInto(this) }
                                .handleUnauthorizedError(RestartAppAction(this@CodePasswordRecoveryViewModel))
                                .indicateLoading(IndicateLoadingBlock(this@CodePasswordRecoveryViewModel, intent))
                        )
                    }
                }
            }

            intent<Intent.ClickButtonEnterCodeIntent> {
                // This click only emits an effect; verification is triggered solely by the text
                // reaching CODE_LENGTH.
                map { effect(ShowLengthErrorMapper) }
            }

            intent<Intent.ClickActionCloseIntent> {
                map { effect(NavigateOutOfRecoveryMapper) }
            }

            intent<Intent.ClickBackIntent> {
                map { effect(NavigateOutOfRecoveryMapper) }
            }
        }
    }

    internal fun countdownFlow(): Flow<Int> = flow {
        // Emits 60 values, 59 down to 0, with a one-second delay after each, including the last.
        for (i in TIMER_DURATION_SECONDS downTo 0) {
            emit(i)
            delay(ONE_SECOND)
        }
    }

    companion object {
        /**
         * Compared for exact equality with the text length, so longer input never starts
         * verification.
         */
        const val CODE_LENGTH = 5
        const val TIMER_DURATION_SECONDS = 59
        const val ONE_SECOND = 1_000L
        const val INPUT_ANIMATION = 500L
        const val ERROR_ANIMATION = 700L
    }
}
