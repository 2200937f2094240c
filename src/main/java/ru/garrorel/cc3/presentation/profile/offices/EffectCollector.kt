/*
 * Turns each Unit from upstream into one pair, built by viewModel.effect from a new
 * RequestLocationPermission, and emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OfficesViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(viewModel.effect(RequestLocationPermission()))
    }
}
