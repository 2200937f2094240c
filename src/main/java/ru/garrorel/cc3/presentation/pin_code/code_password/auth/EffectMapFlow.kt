/*
 * Lazily maps an upstream flow into reducer and effect pairs: nothing runs until collect is
 * called, and each upstream item then yields one ResetNavigation pair.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EffectMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: CodePasswordAuthViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(EffectMapCollector(collector, viewModel))
    }
}
