/*
 * Turns each of three user intents into a one-off navigation effect without ever changing state:
 * close and back both emit the same leave-the-error effect, and confirm emits the create-code
 * effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.error

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class CodePasswordErrorViewModel
    : MviViewModel<Intent, Effect, State>() {

    init {

        setup {

            // State is used as a single object and no flow replaces it, so it stays the same for
            // the whole view model.
            initialState = State

            snapshots.add(
                intents.filterIsInstance<Intent.ClickActionCloseIntent>()
                    .map {
                        effect { Effect.NavigateOutOfErrorEffect }
                    }
            )

            // Back is handled exactly like close, so both ways out lead to the same navigation.
            snapshots.add(
                intents.filterIsInstance<Intent.ClickBackIntent>()
                    .map {
                        effect { Effect.NavigateOutOfErrorEffect }
                    }
            )

            snapshots.add(
                intents.filterIsInstance<Intent.ClickButtonConfirmIntent>()
                    .map {
                        effect { Effect.NavigateToCreateCodeEffect }
                    }
            )
        }
    }
}
