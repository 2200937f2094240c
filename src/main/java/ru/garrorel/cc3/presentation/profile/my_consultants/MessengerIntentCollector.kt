/*
 * Type-filters a stream down to messenger button clicks.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

// Forwards only messenger button clicks downstream.
class MessengerIntentCollector(
    private val collector: FlowCollector<Intent.ClickButtonMessengerIntent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-matching values are dropped, and the is check smart-casts for emit.
        if (value is Intent.ClickButtonMessengerIntent) collector.emit(value)
    }
}
