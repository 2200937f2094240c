/*
 * Passes only Intent.ClickBackAppBarIntent values on to the wrapped collector and drops the rest.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class TransferAccountViewModelIntent12Collector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? Intent.ClickBackAppBarIntent)?.let {
            collector.emit(value)
        }
    }
}
