/*
 * Forwards only Intent.ClickButtonQRIntent values to the wrapped collector; anything else,
 * including null, is skipped without emitting.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonQRIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonQRIntent) {
            collector.emit(value)
        }
    }
}
