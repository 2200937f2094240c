/*
 * Passes a value downstream only when it is an Intent.FirstBindIntent.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped there, and the upstream goes on emitting.
        return if (value is Intent.FirstBindIntent) {
            downstream.emit(value)
        } else {
        }
    }
}
