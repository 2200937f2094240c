/*
 * Adapts an intent flow into the product details snapshot stream for availability-block clicks,
 * delegating each value to ClickBlockAvailabilityEffectCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/**
 * Every collect call subscribes to upstream again, with a new collector for that subscription.
 */
internal class ClickBlockAvailabilityEffectFlow(
    private val upstream: Flow<Intent>,
    private val model: ProductDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Upstream must carry only ClickBlockAvailabilityIntent values, because the collector casts
     * each one.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Completes when upstream completes; a wrong intent type ends collection with
        // ClassCastException thrown to the caller.
        upstream.collect(ClickBlockAvailabilityEffectCollector(collector, model))
    }
}
