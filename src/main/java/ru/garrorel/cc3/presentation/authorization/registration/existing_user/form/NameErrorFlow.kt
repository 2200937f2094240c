/*
 * Adapts a flow of failed-validator sets into a flow of state-update pairs for the name error.
 * Each call to collect runs a fresh collection of the upstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

class NameErrorFlow constructor(
    private val upstream: Flow<Set<Validator>>,
    private val viewModel: RegistrationFormViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Every upstream set passes through a new NameErrorCollector bound to this collector, so
        // nothing is buffered or shared between collections.
        upstream.collect(
            NameErrorCollector(
                collector,
                viewModel
            )
        )
    }
}
