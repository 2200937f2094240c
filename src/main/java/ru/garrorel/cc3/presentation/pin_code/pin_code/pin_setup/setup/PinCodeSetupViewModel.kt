/*
 * Turns screen intents into one-shot navigation effects: the add-PIN button leads to code creation
 * and the close action leads back, while State is never altered here.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
internal class PinCodeSetupViewModel : MviViewModel<Intent, Effect, State>() {
    init {
        setup {
            initialState = State

            // Each matching intent maps to one effect snapshot, and other intent types are
            // filtered out of this stream.
            snapshots += intents.filterIsInstance<Intent.ClickButtonAddPinCodeIntent>().map {
                effect { Effect.NavigateToCreateCodeEffect }
            }

            snapshots += intents.filterIsInstance<Intent.ClickActionCloseIntent>().map {
                effect { Effect.NavigateBackEffect }
            }
        }
    }
}
