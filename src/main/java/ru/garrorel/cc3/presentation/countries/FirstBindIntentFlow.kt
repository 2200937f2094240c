/*
 * Wraps an upstream flow so that collectors see only its first-bind intents. Every collect starts
 * a new collection of the upstream through the filtering collector.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow<T>(
    private val upstream: Flow<T>
) : Flow<Intent.FirstBindIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) {
        upstream.collect(FirstBindIntentCollector(collector = collector))
    }
}
