/*
 * Turns name strings into state-and-effect pairs by collecting the upstream through a
 * NameStateCollector, and each collect call collects the upstream again with a new collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameStateFlow constructor(
    private val upstream: Flow<String>,
    private val model: RegistrationFormViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(NameStateCollector(collector, model))
    }
}
