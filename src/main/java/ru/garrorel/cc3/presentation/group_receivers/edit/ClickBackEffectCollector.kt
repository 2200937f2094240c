/*
 * Maps each back-click intent to a navigate-back effect built by model.effect and sends it
 * downstream; a value of any other type throws on the cast.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackEffectCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: GroupReceiversEditViewModel
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        value.let { it as Intent.ClickActionBackIntent }
            .also { downstream.emit(model.effect { Effect.NavigateBackEffect }) }
    }
}
