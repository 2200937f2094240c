/*
 * Koin-created view model for the main activity, with no intents or effects of its own. It only
 * runs the notification token use case on first binding and drops that use case's output.
 */
package ru.garrorel.cc3

import kotlinx.coroutines.flow.flatMapConcat
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.usecases.messaging.HandleNotificationTokenUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

@KoinViewModel
class MainActivityViewModel(
    handleNotificationTokenUseCase: HandleNotificationTokenUseCase,
) : MviViewModel<Intent, Effect, State>() {

    init {
        setup {
            initialState = State
            // Registers the push token once on start.
            firstBindIntent {
                // Inner flows run one after another and never overlap.
                flatMapConcat {
                    handleNotificationTokenUseCase.invoke()
                }.ignoreElements()
            }
        }
    }
}
