/*
 * Maps a flow of validator sets to state-and-effect pairs through a SurnameErrorCollector, giving
 * one pair per set, with a new collector made for each collect call.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

class SurnameErrorFlow constructor(
    private val upstream: Flow<Set<Validator>>,
    private val model: RegistrationFormViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(SurnameErrorCollector(collector, model))
    }
}
