/*
 * Feeds every value of the given flow to ClickAcceptCollector, which emits into this receiver and
 * suspends until completion.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.transformClickAccept(
    flow: Flow<Any?>,
    model: LanguagesViewModel,
) {
    flow.collect(ClickAcceptCollector(this, model))
}
