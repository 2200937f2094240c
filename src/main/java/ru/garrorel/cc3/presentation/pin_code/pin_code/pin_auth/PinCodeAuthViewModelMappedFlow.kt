/*
 * Turns a Unit flow into pairs of a State reducer and a list of Effect builders, with the given
 * view model doing the mapping.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCodeAuthViewModelMappedFlow(
    private val flow: Flow<Unit>,
    private val viewModel: PinCodeAuthViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // A fresh wrapping collector is built on every collect call, so separate collectors never
        // share one.
        flow.collect(PinCodeAuthViewModelUnitMapCollector(collector, viewModel))
    }
}
