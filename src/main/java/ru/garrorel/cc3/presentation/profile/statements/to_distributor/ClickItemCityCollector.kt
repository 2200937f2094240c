package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream must emit only ClickItemCityIntent; any other value throws ClassCastException. Every
 * intent emits exactly one pair.
 */
class ClickItemCityCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast only checks the intent type; the effect does not depend on it.
        val intent = value as Intent.ClickItemCityIntent
        collector.emit(model.effect(NavigateToCitySearchEffectLambda(model)))
    }
}
