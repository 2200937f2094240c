/*
 * Routes WhatsApp-block click intents from the given flow to a collector that turns each click
 * into a pair for opening the second messenger.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportViewModelLambda6Transform(
    private val transformFlow: Flow<Intent.ClickBlockWhatsAppIntent>,
    private val model: SupportViewModel
) {

    public suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        this.transformFlow.collect(SupportViewModelLambda6TransformCollector(collector, model))
    }
}
