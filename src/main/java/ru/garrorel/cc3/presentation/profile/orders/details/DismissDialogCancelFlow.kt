/*
 * Wraps the upstream flow so that each collect runs through DismissDialogCancelCollector, letting
 * only that intent type reach downstream.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogCancelFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DismissDialogCancelCollector(collector))
    }
}
