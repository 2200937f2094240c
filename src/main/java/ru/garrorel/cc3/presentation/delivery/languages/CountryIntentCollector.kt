/*
 * Turns each country-item click into an effect pair that navigates to the country screen for the
 * view model's current delivery id.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class CountryIntentCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: LanguagesViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        value as Intent.ClickItemCountryIntent
        // Nothing is emitted until a delivery id is known
        model._deliveryId?.let {
            // The id is read on every click, so one set later applies to the clicks after it.
            collector.emit(model.effect(NavigateToCountryLambda(it)))
        }
    }
}
