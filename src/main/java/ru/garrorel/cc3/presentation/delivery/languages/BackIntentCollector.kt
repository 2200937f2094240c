/*
 * Turns each back-app-bar intent into a navigate-back effect pair from the view model and passes
 * it downstream.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class BackIntentCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: LanguagesViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other intent type fails this cast with ClassCastException.
        value as Intent.ClickBackAppBarIntent
        collector.emit(model.effect(LanguagesNavigateBackEffect))
    }
}
