/*
 * Type-filters a stream down to email button click intents.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

// Forwards only email button clicks downstream.
class EmailIntentCollector(
    private val collector: FlowCollector<Intent.ClickButtonEmailIntent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other values are dropped, and the is check smart-casts for emit.
        if (value is Intent.ClickButtonEmailIntent) collector.emit(value)
    }
}
