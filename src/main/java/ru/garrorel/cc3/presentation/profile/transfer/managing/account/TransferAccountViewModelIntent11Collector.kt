/*
 * Passes only Intent.ClickButtonConfirmSuccessIntent values on to the wrapped collector and drops
 * the rest.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class TransferAccountViewModelIntent11Collector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? Intent.ClickButtonConfirmSuccessIntent)?.let {
            collector.emit(value)
        }
    }
}
