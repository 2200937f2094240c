/*
 * Runs the code-entry screen that unlocks the app. Each typed text becomes state, and a
 * full-length code is checked with the check use case. The result is a navigation effect, a
 * cleared field with a timed error, or a lockout cover after too many misses. The setup block
 * wires each intent type to its own flow, and the state and effect calls build the values those
 * flows emit. attemptCount is the only mutable field and is shared across checks, while the wallet
 * id and the relogin flag are read from the saved-state handle.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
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
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@OptIn(ExperimentalCoroutinesApi::class)
@KoinViewModel
class CodePasswordAuthViewModel(
    internal val checkCodeAndUpdateProfileUseCase: CheckCodeAndUpdateProfileUseCase,
    internal val resetCodePasswordUseCase: ResetCodePasswordUseCase,
    handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {

    /* Data */
    internal var attemptCount = 0

    init {
        setup {
            initialState = State()
            firstBindIntent { map { effect { Effect.ShowKeyboardEffect } } }
            // The wallet the code opens; null when the route carries none.
            val walletId = handle.get<String>(ARGUMENT_WALLET_ID)?.let(WalletId::valueOf)
            // Because transform runs each intent to completion, the next typed text is handled
            // only after the previous check has finished, including its error delay.
            intent<Intent.ChangeTextCodeIntent> {
                transform { intent ->
                    emit(state { copy(code = intent.text) })
                    // the code is checked only once all digits are entered
                    if (intent.text.length != CODE_LENGTH) return@transform
                    emitAll(
                        flow {
                            // Opening no wallet also unmasks the balance.
                            val isValid = checkCodeAndUpdateProfileUseCase(intent.text, walletId == WalletId.None).first()
                            if (isValid) {
                                // Only a success resets the miss count. The lockout path leaves
                                // the count raised, so later misses keep reaching the limit.
                                attemptCount = 0
                                // A relogin always leaves auth the same way, whatever wallet the
                                // route names.
                                if (handle.get<Boolean>("isRelogin") == true) {
                                    emit(effect { Effect.NavigateOutOfAuthEffect })
                                } else when (walletId) {
                                    WalletId.None, null -> emit(effect { Effect.NavigateOutOfAuthEffect })
                                    else -> emit(effect { Effect.NavigateFromAuthEffect(walletId) })
                                }
                            } else if (++attemptCount > ATTEMPT_LIMIT) {
                                // With ATTEMPT_LIMIT at 2, misses one and two show the error. The
                                // third miss raises the count to 3, which is over the limit, so
                                // the lockout cover is shown instead.
                                emit(state { copy(coverState = State.CoverState.ErrorAttemptsLimit) })
                            } else {
                                // clear the entered code and show the error for the animation time
                                emit(state { copy("", true, null) })
                                delay(ERROR_ANIMATION)
                                emit(state { copy(isCodeErrorVisible = false) })
                            }
                        }.indicateLoading {
                            loading { state { copy(coverState = State.CoverState.Loading) } }
                            // The error cover carries a change intent holding the same text, which
                            // can resend the check for that code.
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
            intent<Intent.ClickButtonResetCodeIntent> {
                // flatMapLatest cancels a reset still in progress when the button is clicked
                // again.
                flatMapLatest {
                    flow {
                        // collect drains every emission of the reset before navigating. A failure
                        // thrown here skips the navigation effect and reaches the handlers below.
                        resetCodePasswordUseCase().collect()
                        emit(effect { Effect.NavigateToResetEffect })
                    }.handleUnauthorizedError { effect { Effect.RestartAppEffect } }.indicateLoading {
                        loading { state { copy(coverState = State.CoverState.Loading) } }
                        // An ended session restarts the app; other failures go through ErrorAction.
                        error(ErrorAction(this@CodePasswordAuthViewModel))
                    }
                }
            }
            intent<Intent.ClickButtonEnterCodeIntent> {
                map { effect(PinLengthErrorEffect) }
            }
            intent<Intent.ClickActionCloseIntent> {
                map { effect(NavigateOutOfAuthEffect) }
            }
        }
    }

    companion object {
        /**
         * Key under which the route passes the wallet id string, which is parsed with
         * WalletId.valueOf.
         */
        const val ARGUMENT_WALLET_ID = "wallet_id"
        /**
         * Number of characters that triggers a check.
         */
        const val CODE_LENGTH = 4
        const val ATTEMPT_LIMIT = 2
        /**
         * Milliseconds the code error stays visible before it is hidden.
         */
        const val ERROR_ANIMATION = 700L
        const val RATE_LIMIT_EXCEEDED_CODE = 429
    }
}
