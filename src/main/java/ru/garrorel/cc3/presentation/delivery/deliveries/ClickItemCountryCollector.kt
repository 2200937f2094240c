/*
 * Passes only ClickItemCountryIntent values on to the wrapped collector and drops every other
 * intent.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ClickItemCountryCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickItemCountryIntent?>
) : kotlinx.coroutines.flow.FlowCollector<Intent?> {

    override suspend fun emit(value: Intent?) {
        // A null value fails this is-check, so it is dropped as well.
        if (value is Intent.ClickItemCountryIntent) {
            collector.emit(value)
        }
    }
}
