/*
 * Adapts an untyped upstream into effect pairs by wrapping the downstream collector in
 * ProfileDetailsEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileDetailsEffectFlow(
    private val upstream: Flow<*>,
    private val viewModel: ProfileDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        val newCollector = ProfileDetailsEffectCollector<Any?>(
            downstream = collector,
            viewModel = viewModel
        )

        // Upstream is collected once per collect call, with each upstream value producing one
        // effect pair.
        upstream.collect(newCollector)
    }
}
