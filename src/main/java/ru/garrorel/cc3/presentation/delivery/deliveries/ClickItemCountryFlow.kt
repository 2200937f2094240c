/*
 * Narrows an Intent flow to ClickItemCountryIntent values: each collect wraps the downstream
 * collector in a ClickItemCountryCollector, which drops everything else.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ClickItemCountryFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Intent?>
) : kotlinx.coroutines.flow.Flow<Intent.ClickItemCountryIntent?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickItemCountryIntent?>) {
        flow.collect(ClickItemCountryCollector(collector))
    }
}
