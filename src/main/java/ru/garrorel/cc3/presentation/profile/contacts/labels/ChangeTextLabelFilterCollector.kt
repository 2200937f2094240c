/*
 * Forwards only Intent.ChangeTextLabelIntent values to the wrapped collector; every other value is
 * dropped without emitting anything.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

/**
 * @see [Intent.ChangeTextLabelIntent]
 */
class ChangeTextLabelFilterCollector<T>(val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ChangeTextLabelIntent) collector.emit(value)
    }
}
