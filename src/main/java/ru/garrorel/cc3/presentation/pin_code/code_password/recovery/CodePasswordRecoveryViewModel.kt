package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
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

@KoinViewModel
class CodePasswordRecoveryViewModel(
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val resetCodePasswordUseCase: ResetCodePasswordUseCase,
    private val verifyCodeUseCase: VerifyCodeUseCase
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            // On the first intent: show the profile email, then run the resend timer
            firstBindIntent {
                flatMapConcat {
                    flow {
                        emitAll(
                            fetchProfileUseCase()
                                .map { profile ->
                                    state { copy(email = profile?.email.orEmpty(), time = 59) }
                                }
                                .flatMapConcat {
                                    countdownFlow().map { timeRemaining ->
                                        state { copy(time = timeRemaining, isTimerEnded = timeRemaining == 0) }
                                    }
                                }
                        )
                    }
                }
            }

            intent<Intent.OnResetPassword> {
                // flatMapConcat queues a repeated reset intent until the running countdown
                // finishes, so resets cannot overlap or restart the timer midway.
                flatMapConcat {
                    flow {
                        // The reset call suspends before the countdown begins, so the timer starts
                        // only after it returns.
                        resetCodePasswordUseCase(Unit)
                        emitAll(
                            countdownFlow().map { timeRemaining ->
                                state { copy(time = timeRemaining, isTimerEnded = timeRemaining == 0) }
                            }
                        )
                    }
                }
            }

            intent<Intent.OnCodeReceived> {
                transform { intent ->
                    emit(state { copy(code = intent.code) })

                    // A complete code is verified right away
                    if (intent.code.length == CODE_LENGTH) {
                        val success = verifyCodeUseCase(intent.code)
                        emit(state { copy(codeState = CodeState.Verifying(success = success)) })
                    }
                }
            }

            intent<Intent.OnErrorReceived> {
                map { intent ->
                    state { copy(codeState = CodeState.Error(intent.error)) }
                }
            }

            intent<Intent.OnAnimated> {
                map {
                    state { copy(codeState = CodeState.Idle, code = "") }
                }
            }
        }
    }

    private fun countdownFlow(): Flow<Int> = flow {
        // Counts 59 down to 0 inclusive, so 60 values over about 60 s. The delay also runs after
        // 0, so the flow completes a second after the timer ends.
        for (i in TIMER_DURATION_SECONDS downTo 0) {
            emit(i)
            delay(ONE_SECOND)
        }
    }

    companion object {
        const val CODE_LENGTH = 5
        const val TIMER_DURATION_SECONDS = 59
        const val ONE_SECOND = 1_000L
        const val INPUT_ANIMATION = 500L
        const val ERROR_ANIMATION = 700L
    }
}
