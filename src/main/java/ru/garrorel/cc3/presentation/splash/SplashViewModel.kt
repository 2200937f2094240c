/*
 * Picks the screen the app opens first. The delivery and language arguments are read from saved
 * state and passed to the session use case when a first bind intent arrives. The opening screen it
 * returns becomes a one-off navigation effect, and a failure turns the cover into an error state.
 */
package ru.garrorel.cc3.presentation.splash

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.splash.InitializeSessionUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@KoinViewModel
class SplashViewModel(
    handle: SavedStateHandle,
    initializeSessionUseCase: InitializeSessionUseCase,
): MviViewModel<Intent, Effect, State>() {

    companion object {
        /**
         * These keys are used to read the launch arguments from the SavedStateHandle.
         */
        const val ARGUMENT_DELIVERY_ID = "delivery_id"
        const val ARGUMENT_LANGUAGE_ID = "language_id"
    }

    /**
     * Null when the argument is absent, and the use case then receives null.
     */
    private val _deliveryId: DeliveryId? = handle.get<String>(ARGUMENT_DELIVERY_ID)?.let { DeliveryId.valueOf(it) }
    /**
     * A missing language reaches the use case as an empty string.
     */
    private val _languageId: String = handle.get<String>(ARGUMENT_LANGUAGE_ID).orEmpty()

    init {
        setup {
            initialState = State()
            // Starts the session once on launch and again on every FirstBindIntent (retry after an error)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat finishes one initialization flow before it starts the next, so
                // repeated intents run one after another.
                flatMapConcat { initializeSessionUseCase(_languageId, _deliveryId) }
                    .map {
                        // Success only emits navigation and leaves the state unchanged.
                        when (it) {
                            is InitializeSessionUseCase.OpeningScreen.Region -> effect { Effect.NavigateToCountriesEffect }
                            is InitializeSessionUseCase.OpeningScreen.Auth -> effect { Effect.NavigateToAuthorizationEffect }
                            is InitializeSessionUseCase.OpeningScreen.Main -> effect { Effect.NavigateToMainEffect }
                            is InitializeSessionUseCase.OpeningScreen.Onboarding -> effect { Effect.NavigateToOnboardingEffect }
                            is InitializeSessionUseCase.OpeningScreen.PinCode -> effect { Effect.NavigateToPinCodeAuthEffect }
                        }
                    }
                    .indicateLoading {
                        error {
                            // The error cover holds a FirstBindIntent, which can be sent back to
                            // run initialization again.
                            state { copy(State.CoverState.Error(it.getData(), Intent.FirstBindIntent)) }
                        }
                    }
            }
        }
    }
}
