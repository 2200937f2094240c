/*
 * Turns each upstream intent into the pair that the view model's effect call returns for the fixed
 * close action. One pair is emitted per intent, in order.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each close-click intent to an effect of the view model. */
class ClickActionCloseFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: MasksViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        upstream.collect(object : FlowCollector<Intent> {
            override suspend fun emit(value: Intent) {
                // The cast result is discarded. It only checks the subtype, and any other intent
                // throws ClassCastException.
                value as Intent.ClickActionCloseIntent
                collector.emit(viewModel.effect(ClickActionCloseAction))
            }
        })
    }
}
