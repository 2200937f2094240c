/*
 * Turns the setup screen's intents into navigation effects inside the `MviViewModel` setup block,
 * and no intent changes the state. Each click intent type is filtered from `intents` and mapped to
 * its effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.setup

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class CodePasswordSetupViewModel : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State
            // Each add-pin-code click emits one effect to open code creation.
            snapshots.add(intents.filterIsInstance<Intent.ClickButtonAddPinCodeIntent>().map { effect { Effect.NavigateToCreateCodeEffect } })
            snapshots.add(intents.filterIsInstance<Intent.ClickActionCloseIntent>().map { effect { Effect.NavigateOutOfSetupEffect } })
        }
    }
}
