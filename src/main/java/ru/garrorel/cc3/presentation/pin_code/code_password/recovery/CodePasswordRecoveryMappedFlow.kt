/*
 * Turns an untyped upstream flow into pairs of a state reducer and effect builders by collecting
 * it through a CodePasswordRecoveryCollector that wraps the downstream collector.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CodePasswordRecoveryMappedFlow(
    private val thisUnsafeTransform: Flow<Any>,
    private val viewModel: CodePasswordRecoveryViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // A new wrapper is built on every collect call; only the view model is shared across
        // collections.
        thisUnsafeTransform.collect(
            CodePasswordRecoveryCollector(
                collector,
                viewModel
            )
        )
    }
}
