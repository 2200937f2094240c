/*
 * Forwards only ClickButtonRemoveRecipientIntent values to the wrapped collector and drops every
 * other value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class TransferAddRecipientViewModelIntentCollector2<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * The check runs at runtime on each value, so T can be a broad type such as Intent.
     */
    override suspend fun emit(value: T) = when (value) {
        is Intent.ClickButtonRemoveRecipientIntent -> collector.emit(value)
        else -> Unit
    }
}
