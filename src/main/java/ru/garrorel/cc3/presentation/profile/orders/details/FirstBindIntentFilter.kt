/*
 * Passes only FirstBindIntent values on to the wrapped collector and silently drops each other
 * Intent.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFilter(
    private val collector: FlowCollector<Intent.FirstBindIntent>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.FirstBindIntent) collector.emit(value)
    }
}
