/*
 * Implements a suspend function type instead of Flow, so callers invoke it with a downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryIntentTransform(
    private val flow: Flow<Intent>,
    private val model: LanguagesViewModel,
) : suspend (FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each intent goes through CountryIntentCollector, which emits only when a delivery id
        // exists.
        flow.collect(CountryIntentCollector(collector, model))
    }
}
