/*
 * Wraps an intent flow so that collecting it sends every intent through LanguageIntentCollector
 * and yields language-selection state pairs.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageIntentFlow(
    private val flow: Flow<Intent>,
    private val model: LanguagesViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each upstream intent must be a language-item click, or the cast inside the collector
        // fails.
        flow.collect(LanguageIntentCollector(collector, model))
    }
}
