/*
 * Turns a stream of change-consultant click intents into state and effect pairs by collecting the
 * upstream through ChangeConsultantCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeConsultantFlow(
    private val upstream: Flow<Intent.ClickButtonChangeConsultantIntent>,
    private val viewModel: RegistrationNewStep2ViewModel
) :
    Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    /**
     * Each call starts a new upstream collection, and every click emits one pair to the given
     * collector.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = upstream.collect(ChangeConsultantCollector(collector, viewModel))
}
