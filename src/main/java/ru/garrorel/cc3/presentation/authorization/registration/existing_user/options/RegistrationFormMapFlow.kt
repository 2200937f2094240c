/*
 * Each collect call turns upstream values into pairs of a State transform and a list of
 * State-to-Effect functions, using RegistrationFormMapCollector. Upstream must carry only
 * registration-form intents, because other values fail that collector's cast.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationOptionsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(RegistrationFormMapCollector(collector, viewModel))
    }
}
