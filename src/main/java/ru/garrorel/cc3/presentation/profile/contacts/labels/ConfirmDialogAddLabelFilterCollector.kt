/*
 * Forwards only Intent.ConfirmDialogAddLabelIntent values to the wrapped collector; emit suspends
 * until that collector returns, and non-matching values return at once.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

/**
 * @see [Intent.ConfirmDialogAddLabelIntent]
 */
class ConfirmDialogAddLabelFilterCollector<T>(val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ConfirmDialogAddLabelIntent) collector.emit(value)
    }
}
