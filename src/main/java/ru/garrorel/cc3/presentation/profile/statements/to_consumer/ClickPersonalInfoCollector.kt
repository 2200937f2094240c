/*
 * Maps each upstream value to the pair viewModel.effect builds for ClickPersonalInfoEffectAction,
 * so each intent gives exactly one downstream emission whatever its content.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.FlowCollector

class ClickPersonalInfoCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementToConsumerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(viewModel.effect(ClickPersonalInfoEffectAction))
    }
}
