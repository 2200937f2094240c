/*
 * Adapts a Privacy flow into a flow of state-and-effects pairs; each collection wraps the
 * downstream collector in StateMapCollector, so values map one-to-one in source order.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.profile.Privacy

class StateMapFlow(private val flow: Flow<Privacy>,
                   private val viewModel: PrivacyViewModel) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        flow.collect(StateMapCollector(collector, viewModel))
    }
}
