/*
 * Adapts a collector so an intent stream can be narrowed to first-bind intents;
 * FirstBindIntentFlow installs it.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

// Forwards only FirstBindIntent values downstream.
internal class FirstBindIntentFilter(
    private val collector: FlowCollector<Intent.FirstBindIntent>
): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other intents are dropped silently; a match suspends until the downstream collector
        // accepts it.
        if (value is Intent.FirstBindIntent) collector.emit(value)
    }
}
