/*
 * Turns each back app bar intent into the view model's reducer-and-effects pair for the
 * navigate-back effect, and forwards that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarCollector<T : Intent>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only this intent type is expected from the upstream flow
        value as Intent.ClickBackAppBarIntent
        // If a value of any other intent type arrives, the cast above throws ClassCastException,
        // and collection ends.
        val pair = model.effect(NavigateBackEffectLambda)
        collector.emit(pair)
    }
}
