/*
 * Narrows an Intent flow to ChangeCheckedGlobalIntent values: each collect wraps the downstream
 * collector in a ChangeCheckedGlobalCollector, which drops everything else.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ChangeCheckedGlobalFlow(
    private val flow: kotlinx.coroutines.flow.Flow<Intent?>
) : kotlinx.coroutines.flow.Flow<Intent.ChangeCheckedGlobalIntent?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Intent.ChangeCheckedGlobalIntent?>) {
        flow.collect(ChangeCheckedGlobalCollector(collector))
    }
}
