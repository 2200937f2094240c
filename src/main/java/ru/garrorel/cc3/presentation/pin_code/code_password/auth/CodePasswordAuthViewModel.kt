package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.pin_code.usecases.CheckCodeAndUpdateProfileUseCase
import ru.garrorel.cc3.domain.pin_code.usecases.ResetCodePasswordUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

/**
 * Counts wrong codes since the last success. Only this ViewModel instance holds it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class CodePasswordAuthViewModel(
    private val checkCodeAndUpdateProfileUseCase: CheckCodeAndUpdateProfileUseCase,
    private val resetCodePasswordUseCase: ResetCodePasswordUseCase,
    handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {

    /* Data */
    private var attemptCount = 0

    init {
        setup {
            initialState = State()
            firstBindIntent { map { effect { Effect.ShowKeyboardEffect } } }
            intent<Intent.ChangeTextCodeIntent> {
                transform { intent ->
                    emit(state { copy(text = intent.text) })
                    // the code is checked only once all digits are entered
                    if (intent.text.length != CODE_LENGTH) return@transform
                    // Inside transform, each text intent's check, including the error delay,
                    // finishes before the next text intent is handled.
                    emitAll(
                        flow {
                            val walletId = checkCodeAndUpdateProfileUseCase(intent.text)
                            if (walletId != null) {
                                attemptCount = 0
                                // A relogin always leaves auth the same way, whatever wallet the
                                // check returned.
                                if (handle.get<Boolean>("isRelogin") == true) {
                                    emit(effect { Effect.NavigateOutOfAuthEffect })
                                } else when (walletId) {
                                    WalletId.None -> emit(effect { Effect.NavigateOutOfAuthEffect })
                                    else -> emit(effect { Effect.NavigateFromAuthEffect(walletId) })
                                }
                            } else if (++attemptCount > ATTEMPT_LIMIT) {
                                emit(state { copy(coverState = State.CoverState.ErrorAttemptsLimit) })
                            } else {
                                // clear the entered code and show the error for the animation time
                                emit(state { copy("", true, null) })
                                // Keeps the error flag on for 700 ms.
                                delay(ERROR_ANIMATION)
                                emit(state { copy(isError = false) })
                            }
                        }.indicateLoading {
                            loading { state { copy(coverState = State.CoverState.Loading) } }
                            error {
                                state {
                                    copy(
                                        coverState = State.CoverState.ErrorDefault(
                                            it.data,
                                            Intent.ChangeTextCodeIntent(intent.text)
                                        )
                                    )
                                }
                            }
                        }
                    )
                }
            }
            intent<Intent.ResetCodeIntent> {
                // A new reset intent cancels a reset still in progress.
                flatMapLatest {
                    flow {
                        resetCodePasswordUseCase()
                        emit(effect { Effect.NavigateToResetEffect })
                    }.indicateLoading {
                        loading { state { copy(coverState = State.CoverState.Loading) } }
                        // A failed reset restarts the app instead of showing an error cover.
                        error { effect { Effect.RestartAppEffect } }
                    }
                }
            }
        }
    }

    companion object {
        const val CODE_LENGTH = 4
        const val ATTEMPT_LIMIT = 2
        const val ERROR_ANIMATION = 700L
        const val RATE_LIMIT_EXCEEDED_CODE = 429
    }
}
