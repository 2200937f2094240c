/*
 * Routes add-ticket click intents from the given flow to a collector that turns each click into a
 * pair of a state reducer and effect builders.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportViewModelLambda4Transform(
    private val transformFlow: Flow<Intent.ClickButtonAddSupportTicketIntent>,
    private val model: SupportViewModel
) {

    public suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Suspends until the source flow completes, and each call wraps the downstream collector
        // in a new handler.
        this.transformFlow.collect(SupportViewModelLambda4TransformCollector(collector, model))
    }
}
