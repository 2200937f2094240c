/*
 * Forwards only Intent.DismissDialogQRIntent values to the wrapped collector and drops every other
 * value, including null.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogQRIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.DismissDialogQRIntent) {
            collector.emit(value)
        }
    }
}
