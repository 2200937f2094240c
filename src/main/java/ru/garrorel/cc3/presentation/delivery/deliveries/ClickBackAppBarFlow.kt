/*
 * Narrows an Intent flow to ClickBackAppBarIntent values: each collect wraps the downstream
 * collector in a ClickBackAppBarCollector, which drops everything else.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ClickBackAppBarFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Intent?>
) : kotlinx.coroutines.flow.Flow<Intent.ClickBackAppBarIntent?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickBackAppBarIntent?>) {
        flow.collect(ClickBackAppBarCollector(collector))
    }
}
