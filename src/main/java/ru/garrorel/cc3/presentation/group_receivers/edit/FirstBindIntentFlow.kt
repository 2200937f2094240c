/*
 * Wraps an upstream flow so each collector receives only first-bind intents, and
 * FirstBindIntentFilter drops all others.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FirstBindIntentFilter(collector))
    }
}
