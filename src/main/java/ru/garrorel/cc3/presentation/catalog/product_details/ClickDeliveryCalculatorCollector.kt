/*
 * Turns each incoming intent into the pair that model.effect returns for ToCalculatorEffect and
 * emits that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

internal class ClickDeliveryCalculatorCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The `as` cast throws ClassCastException for any other intent, so upstream must deliver
        // only this type.
        val upstreamIntent = value as Intent.ClickItemDeliveryCalculatorIntent
        collector.emit(model.effect(ToCalculatorEffect))
    }
}
