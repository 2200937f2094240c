/*
 * Wraps a downstream collector and forwards only Intent.ClickButtonLinkIntent values to it; every
 * other value, null included, is dropped.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonLinkIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonLinkIntent) {
            collector.emit(value)
        }
    }
}
