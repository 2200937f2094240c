/*
 * Turns each rules text intent into the view model's reducer-and-effects pair for the
 * navigate-to-rules effect, and forwards that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ClickTextRulesCollector<T : Intent>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only this intent type is expected from the upstream flow
        value as Intent.ClickTextRulesIntent
        // If a value of any other intent type arrives, the cast above throws ClassCastException,
        // and collection ends.
        val pair = model.effect(NavigateToRulesEffectLambda)
        collector.emit(pair)
    }
}
