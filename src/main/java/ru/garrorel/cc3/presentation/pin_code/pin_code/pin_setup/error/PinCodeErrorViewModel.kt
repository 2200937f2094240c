/*
 * Turns each of three user intents on the PIN setup error screen into a navigation effect,
 * starting from the single State value.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
internal class PinCodeErrorViewModel : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State

            // Close and back map to the same privacy-security effect, so both exits lead to one
            // place.
            snapshots += intents.filterIsInstance<Intent.ClickActionCloseIntent>().map {
                effect { Effect.NavigateToPrivacySecurityEffect }
            }

            snapshots += intents.filterIsInstance<Intent.ClickBackIntent>().map {
                effect { Effect.NavigateToPrivacySecurityEffect }
            }

            // Only confirm leads to the code-creation effect.
            snapshots += intents.filterIsInstance<Intent.ClickButtonConfirmIntent>().map {
                effect { Effect.NavigateToCreateCodeEffect }
            }
        }
    }
}
