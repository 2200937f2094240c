/*
 * Exposes a stream of enter-code click intents as a cold flow of state-and-effects pairs.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.collections.List

class EnterCodeMapFlow(
    private val upstream: Flow<Intent.ClickButtonEnterCodeIntent>,
    private val viewModel: CodePasswordRecoveryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each call collects upstream afresh through a new EnterCodeMapCollector, and suspends until
     * upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(EnterCodeMapCollector(collector, viewModel))
    }
}
