/*
 * Adapts an intent flow into view-model pairs for back clicks. Nothing runs until collect is
 * called, and each collect wraps the caller's collector in a new BackClickMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackClickMapFlow(private val upstream : Flow<Intent>,
                       private val viewModel : RegistrationNewStep2ViewModel) :
    Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector : FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) =
        upstream.collect(BackClickMapCollector<Any?>(collector, viewModel))
}
