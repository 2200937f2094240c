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
            // State is used directly as the initial state value.
            setInitialState(State)
            firstBindIntent { intents ->
                intents.flatMapConcat {
                    handleNotificationTokenUseCase.invoke()
                }.ignoreElements()
            }
        }
    }
}
