/*
 * Reads the email navigation argument into screen state and turns each success-button click intent
 * into a navigate-back effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.success

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class RegistrationSuccessViewModel(
    handle: SavedStateHandle,
) : MviViewModel<Intent, Effect, State>() {

    companion object {
        const val ARGUMENT_EMAIL = "email"
    }

    init {
        setup {
            initialState = State()
            firstBindIntent {
                map {
                    // requireNotNull throws IllegalArgumentException if the email argument is
                    // absent or null.
                    val email = requireNotNull(handle.get<String>(ARGUMENT_EMAIL))

                    state { copy(email = email) }
                }
            }

            // Other intent types are filtered out, so only success clicks produce navigation.
            snapshots += intents.filterIsInstance<Intent.ClickButtonSuccessIntent>()
                .map { effect { Effect.NavigateBackEffect } }
        }
    }
}
