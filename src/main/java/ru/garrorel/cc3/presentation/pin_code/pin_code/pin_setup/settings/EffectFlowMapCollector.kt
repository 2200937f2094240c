/*
 * Ignores each incoming value and emits downstream the reducer pair that viewModel.effect builds
 * from a navigate-back effect.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector

class EffectFlowMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PinCodeSettingsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(viewModel.effect { Effect.NavigateBackEffect })
}
