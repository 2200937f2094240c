/*
 * A cold Flow where each collect re-collects the upstream, keeping only
 * Intent.ClickItemCancelOtherIntent values.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow11(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(IntentFlow11Collector(collector))
    }
}
