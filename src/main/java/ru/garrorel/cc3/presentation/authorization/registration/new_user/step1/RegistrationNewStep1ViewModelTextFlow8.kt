/*
 * Converts intents into strings: each value yields the patronymic text held in the view model's
 * current state at that moment.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelTextFlow8(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationNewStep1ViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Collection is cold and is repeated for each collect call.
        upstream.collect(RegistrationNewStep1ViewModelTextFlow8Collector(collector, viewModel))
    }
}
