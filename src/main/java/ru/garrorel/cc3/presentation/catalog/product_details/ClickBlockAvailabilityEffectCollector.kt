/*
 * Turns each availability-block click into one snapshot pair from model.effect, with
 * ProductDetailsViewModelNavigateToOfficesEffectMapper as the effect builder, and emits it to
 * collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

internal class ClickBlockAvailabilityEffectCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<Intent> {
    /**
     * Suspends until downstream takes the pair, so clicks are handled one at a time.
     */
    override suspend fun emit(value: Intent) {
        // Any other Intent subtype throws ClassCastException here, which ends the whole
        // collection.
        val upstreamIntent = value as Intent.ClickBlockAvailabilityIntent
        // The effect is built from the model rather than from the intent; one pair is emitted per
        // intent.
        collector.emit(model.effect(ProductDetailsViewModelNavigateToOfficesEffectMapper(model)))
    }
}
