/*
 * Forwards only ChangeTextPointsIntent values to the wrapped collector and drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class TransferAddRecipientViewModelIntentCollector3<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * Any other value ends in Unit and never reaches the wrapped collector.
     */
    override suspend fun emit(value: T) = when (value) {
        is Intent.ChangeTextPointsIntent -> collector.emit(value)
        else -> Unit
    }
}
