/*
 * Turns each personal info button intent into the view model's reducer-and-effects pair for the
 * navigate-to-profile effect, and forwards that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPersonalInfoCollector<T : Intent>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only this intent type is expected from the upstream flow
        value as Intent.ClickButtonPersonalInfoIntent
        // If a value of any other intent type arrives, the cast above throws ClassCastException
        // before this line, and nothing is emitted.
        val pair = model.effect(NavigateToProfileEffectLambda)
        collector.emit(pair)
    }
}
