/*
 * Exposes an Intent flow as a flow of ClickItemStoriesTopicIntent, with filtering done by
 * ClickItemStoriesTopicCollector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemStoriesTopicFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickItemStoriesTopicIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickItemStoriesTopicIntent>
    ) {
        // Each new collector gets its own wrapper and its own upstream collection, and this call
        // returns only when the upstream completes.
        upstream.collect(
            collector = ClickItemStoriesTopicCollector(
                downstream = collector,
            ),
        )
    }
}
