/*
 * Turns each back-app-bar click into a navigate-back effect pair built by the view model and
 * passes it downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

class BackIntentCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val model: CommunicationLanguagesViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every collected value must be a ClickBackAppBarIntent, or this cast throws.
        value as Intent.ClickBackAppBarIntent
        val pair = model.effect { Effect.NavigateBackEffect }
        collector.emit(pair)
    }
}
