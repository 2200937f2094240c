/*
 * Turns each Unit signal into one effect pair that navigates to auth.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.FlowCollector

class PinCodeAuthViewModelUnitMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PinCodeAuthViewModel
) : FlowCollector<Unit> {
    /**
     * The Unit value is ignored; each upstream emission forwards one result of viewModel.effect
     * downstream.
     */
    override suspend fun emit(value: Unit) {
        // The same mapper object is passed for every emission.
        val v = viewModel.effect(NavigateToAuthEffectMapper)
        collector.emit(v)
    }
}
