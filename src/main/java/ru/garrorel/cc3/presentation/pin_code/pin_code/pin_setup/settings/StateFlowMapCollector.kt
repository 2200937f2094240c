/*
 * Discards each incoming value and emits downstream the reducer pair that viewModel.state builds
 * from a copy with coverState set to Loading.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector

class StateFlowMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PinCodeSettingsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        downstream.emit(viewModel.state { copy(coverState = State.CoverState.Loading) })
}
