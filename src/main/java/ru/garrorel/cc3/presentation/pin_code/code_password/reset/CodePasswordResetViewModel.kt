/*
 * Drives the code-password reset screen: it loads the profile to show its email in state and turns
 * each click intent into a one-shot navigation effect. Close and back clicks lead to the same exit
 * effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.reset

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class CodePasswordResetViewModel(
    private val fetchProfileUseCase: FetchProfileUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State()

            firstBindIntent {
                // transformLatest cancels a still-running profile collection when a newer upstream
                // value arrives, so only the latest fetch updates state.
                transformLatest {
                    emitAll(
                        flow = fetchProfileUseCase(false).map {
                            // A null profile or a null email leaves the email as an empty string.
                            state { copy(email = it?.email.orEmpty()) }
                        }
                    )
                }
            }

            snapshots.add(intents.filterIsInstance<Intent.ClickActionCloseIntent>().map { effect { Effect.NavigateOutOfResetEffect } })
            snapshots.add(intents.filterIsInstance<Intent.ClickBackIntent>().map { effect { Effect.NavigateOutOfResetEffect } })

            // These click handlers only send effects and never touch state.
            snapshots.add(intents.filterIsInstance<Intent.ClickButtonSupportIntent>().map { effect { Effect.NavigateToSupportEffect } })
            snapshots.add(intents.filterIsInstance<Intent.ClickButtonConfirmIntent>().map { effect { Effect.NavigateToRecoveryEffect } })
        }
    }
}
