/*
 * Narrows a stream of screen intents to first-bind intents: on each collection it filters the
 * upstream, casts what passes and forwards it to the collector.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class FirstBindIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.FirstBindIntent> {

    /**
     * Nothing is cached, so each collect call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) {
        upstream
            .filter { it is Intent.FirstBindIntent }
            .map { it as Intent.FirstBindIntent }
            .collect(collector)
    }
}
