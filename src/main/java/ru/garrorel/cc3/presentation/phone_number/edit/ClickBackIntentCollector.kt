/*
 * Used by ClickBackIntentFlow as its filtering stage, wrapping the downstream collector.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.FlowCollector

// Passes on only back-click intents
internal class ClickBackIntentCollector<T>(private val downstream: FlowCollector<Intent.ClickBackAppBarIntent?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and every other intent fail this check and are dropped.
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
