/*
 * Wraps an untyped upstream so every element passes through LoseFocusPhoneNumberMapCollector,
 * yielding state and effect pairs.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Any upstream element other than a focus-loss intent makes the collector's cast throw.
        upstream.collect(LoseFocusPhoneNumberMapCollector(collector, viewModel))
    }
}
