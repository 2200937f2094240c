/*
 * Maps the confirm, back and close intents to the same privacy-and-security navigation effect and
 * never changes state.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success

import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
internal class PinCodeSuccessViewModel constructor() :
    MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            // State is assigned as a single value and no intent handler updates it, so the screen
            // carries no changing data.
            initialState = State
            intent<Intent.ClickButtonConfirmIntent> {
                map { effect { Effect.NavigateToPrivacySecurityEffect } }
            }

            // Back and close behave exactly like confirm.
            intent<Intent.ClickBackIntent> {
                map { effect { Effect.NavigateToPrivacySecurityEffect } }
            }

            intent<Intent.ClickActionCloseIntent> {
                map { effect { Effect.NavigateToPrivacySecurityEffect } }
            }
        }
    }
}
