/*
 * Filters an upstream flow down to ClickBackAppBarIntent values through
 * TransferAccountViewModelIntent12Collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransferAccountViewModelIntent12Flow(private val flow: Flow<Any?>): Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call starts a fresh upstream collection wrapped around the caller's
        // collector.
        flow.collect(TransferAccountViewModelIntent12Collector(collector))
    }
}
