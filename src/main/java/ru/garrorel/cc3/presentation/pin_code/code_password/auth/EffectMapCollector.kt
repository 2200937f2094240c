/*
 * Maps each Unit signal to a pair that carries the ResetNavigation effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.FlowCollector

class EffectMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CodePasswordAuthViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value other than Unit makes this cast throw.
        value as Unit
        downstream.emit(viewModel.effect(ResetNavigation))
    }
}
