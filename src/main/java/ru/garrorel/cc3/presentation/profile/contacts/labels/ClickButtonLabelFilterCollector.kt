/*
 * Passes only Intent.ClickButtonLabelIntent values on to the wrapped collector; other values are
 * dropped without emitting anything.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

/**
 * @see [Intent.ClickButtonLabelIntent]
 */
class ClickButtonLabelFilterCollector<T>(val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonLabelIntent) collector.emit(value)
    }
}
