/*
 * Forwards only FirstBindIntent values from an Intent stream to the downstream collector; any
 * other intent emits nothing.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.FirstBindIntent) {
            downstream.emit(value as T)
        }
    }
}
