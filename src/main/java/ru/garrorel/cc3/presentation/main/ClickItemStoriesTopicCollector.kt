/*
 * Forwards only ClickItemStoriesTopicIntent values from an Intent stream; any other intent is
 * ignored without error.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class ClickItemStoriesTopicCollector(
    private val downstream: FlowCollector<Intent.ClickItemStoriesTopicIntent>
): FlowCollector<Intent> {
    override suspend fun emit(
        value: Intent
    ) {
        // If this check fails, nothing is emitted for that value.
        if (value is Intent.ClickItemStoriesTopicIntent) {
            downstream.emit(value = value)
        }
    }
}
