/*
 * Routes email-block click intents from the given flow to a collector that emits the copy-email
 * and toast pairs for each click.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportViewModelLambda5Transform(
    private val transformFlow: Flow<Intent.ClickBlockEmailIntent>,
    private val model: SupportViewModel
) {

    public suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        this.transformFlow.collect(SupportViewModelLambda5TransformCollector(collector, model))
    }
}
