/*
 * Turns each email-block click into two downstream emissions from model.effect: a copy-email
 * action, then a toast action.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class SupportViewModelLambda5TransformCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: SupportViewModel
) : FlowCollector<Intent.ClickBlockEmailIntent> {
    override suspend fun emit(value: Intent.ClickBlockEmailIntent) {
        val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.effect(CopyEmailAction(model))
        collector.emit(pair)
        // Emitted after the copy pair, so downstream gets the copy first; if the first emit
        // throws, no toast pair is sent.
        val pair2: Pair<(State) -> State, List<(State) -> Effect>> = model.effect(ShowCopyEmailToastAction)
        collector.emit(pair2)
    }
}
