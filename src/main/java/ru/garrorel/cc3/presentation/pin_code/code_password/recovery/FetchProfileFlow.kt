package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion

/**
 * fetchProfileUseCase is called with false, and flatMapConcat finishes each profile's pairs before
 * handling the next profile.
 */
class FetchProfileFlow(
    private val model: CodePasswordRecoveryViewModel
) {

    // Each fetched profile is mapped on its own and then turned into state/effect pairs
    operator fun invoke(unit: Unit) = model.fetchProfileUseCase(false)
        .flatMapConcat { profile -> flowOf(
            model.state { copy(email = profile?.email.orEmpty()) }
        ).onCompletion { emitAll(TimerTickFlow(model.countdownFlow(), model)) } }
}
