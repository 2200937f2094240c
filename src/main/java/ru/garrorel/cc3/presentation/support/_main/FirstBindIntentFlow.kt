/*
 * Exposes an intent flow as first-bind intents only, routing every upstream value through
 * FirstBindIntentFilter.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.FirstBindIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.FirstBindIntent>) {
        // Each collect call subscribes to upstream anew.
        upstream.collect(FirstBindIntentFilter(collector))
    }
}
