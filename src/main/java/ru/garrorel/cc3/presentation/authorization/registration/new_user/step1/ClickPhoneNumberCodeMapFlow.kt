/*
 * Adapts an untyped upstream into a flow of state and effect pairs by routing every element
 * through ClickPhoneNumberCodeMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickPhoneNumberCodeMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each collect call builds a fresh collector around the caller's collector, so separate
        // collections share no collector instance.
        upstream.collect(ClickPhoneNumberCodeMapCollector(collector, viewModel))
    }
}
