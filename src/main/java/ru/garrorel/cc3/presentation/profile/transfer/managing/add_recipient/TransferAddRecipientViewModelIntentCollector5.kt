/*
 * Forwards only ClickBackAppBarIntent values to the wrapped collector and drops every other value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class TransferAddRecipientViewModelIntentCollector5<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * A value of any other type returns Unit, so nothing is passed on.
     */
    override suspend fun emit(value: T) = when (value) {
        is Intent.ClickBackAppBarIntent -> collector.emit(value)
        else -> Unit
    }
}
