/*
 * Acts as a map over enter-code clicks: collecting this flow collects the upstream through a map
 * collector, so each click becomes one toast-error pair.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCodeAuthViewModelMapFlow(private val viewModel: PinCodeAuthViewModel,
                                  private val upstream: Flow<Intent.ClickButtonEnterCodeIntent>
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // A new map collector wraps each collector passed in, so separate collections never share
        // a downstream.
        upstream.collect(PinCodeAuthViewModelMapCollector(viewModel, collector))
    }
}
