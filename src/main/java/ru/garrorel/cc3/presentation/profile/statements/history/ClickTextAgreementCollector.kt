/*
 * Maps a text-agreement click to a browser-opening effect built by the view model.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class ClickTextAgreementCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementsHistoryViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // The bare cast only checks the type, and any other Intent throws ClassCastException.
        value as Intent.ClickTextAgreementIntent

        downstream.emit(model.effect(OpenBrowserEffectProducer(model)))
    }
}
