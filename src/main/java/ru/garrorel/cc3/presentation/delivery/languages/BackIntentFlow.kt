/*
 * Wraps an intent flow so that collecting it sends every intent through BackIntentCollector and
 * yields navigate-back effect pairs.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackIntentFlow(
    private val flow: Flow<Intent>,
    private val model: LanguagesViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Nothing runs until a downstream collector subscribes.
        flow.collect(BackIntentCollector(collector, model))
    }
}
