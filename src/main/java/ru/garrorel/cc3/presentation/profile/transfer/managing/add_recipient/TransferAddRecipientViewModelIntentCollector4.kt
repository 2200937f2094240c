/*
 * Forwards only ClickButtonConfirmIntent values to the wrapped collector and drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class TransferAddRecipientViewModelIntentCollector4<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * The match runs for each emitted value, with no state kept between calls.
     */
    override suspend fun emit(value: T) = when (value) {
        is Intent.ClickButtonConfirmIntent -> collector.emit(value)
        else -> Unit
    }
}
