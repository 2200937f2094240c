/*
 * Type filter for the support screen's stream.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

// Forwards only this screen's intents; any other value is dropped.
class SupportViewModelIntentCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The check is against this package's Intent, so intents of other screens are dropped as
        // well.
        if (value is Intent) collector.emit(value)
    }
}
