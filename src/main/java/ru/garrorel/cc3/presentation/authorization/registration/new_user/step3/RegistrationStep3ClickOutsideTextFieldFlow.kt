package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] для событий нажатия на любую область, не входящую в поле ввода.
 */
class RegistrationStep3ClickOutsideTextFieldFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        // The wrapper keeps no state, so several collect calls run independently.
        upstream.collect(RegistrationStep3ClickOutsideTextFieldCollector(collector))
    }
}
