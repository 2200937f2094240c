/*
 * Passes only ClickBackAppBarIntent values on to the wrapped collector and drops every other
 * intent.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ClickBackAppBarCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickBackAppBarIntent?>
) : kotlinx.coroutines.flow.FlowCollector<Intent?> {

    override suspend fun emit(value: Intent?) {
        // A null value fails this is-check, so it is dropped as well.
        if (value is Intent.ClickBackAppBarIntent) {
            collector.emit(value)
        }
    }
}
