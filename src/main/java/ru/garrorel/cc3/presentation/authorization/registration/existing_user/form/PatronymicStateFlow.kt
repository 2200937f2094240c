/*
 * Wraps a flow of patronymic text so that collecting it yields the state-update pairs made by
 * PatronymicStateCollector, in the order the strings arrive.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatronymicStateFlow  constructor(
    private val upstream: Flow<String>,
    private val viewModel: RegistrationFormViewModel
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing runs until collect is called, and each call collects the upstream again.
        upstream.collect(PatronymicStateCollector(
            collector, viewModel
        ))
    }
}
