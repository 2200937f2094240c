/*
 * Wraps a flow of string and boolean pairs so that invoking it feeds that flow, through
 * PinCodeAuthViewModelCheckCodeCollector, into the given collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCodeAuthViewModelTransformLambda(private val viewModel: PinCodeAuthViewModel,
                                          private val upstream: Flow<Pair<String, Boolean>>
)
 {
    /**
     * Suspends until the upstream flow completes or fails.
     */
    suspend operator fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(PinCodeAuthViewModelCheckCodeCollector(viewModel, collector))
    }
}
