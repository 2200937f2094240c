/*
 * Narrows a source flow to Intent.ChangeTabOrderIntent values: each collect call collects the
 * source again through a new ChangeTabOrderIntentFilter, keeping source order.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTabOrderIntentFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ChangeTabOrderIntentFilter<Any?>(collector))
    }
}
