/*
 * Passes only ChangeCheckedGlobalIntent values on to the wrapped collector and drops every other
 * intent.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ChangeCheckedGlobalCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.ChangeCheckedGlobalIntent?>
) : kotlinx.coroutines.flow.FlowCollector<Intent?> {

    override suspend fun emit(value: Intent?) {
        // A null value fails this is-check, so it is dropped as well.
        if (value is Intent.ChangeCheckedGlobalIntent) {
            collector.emit(value)
        }
    }
}
