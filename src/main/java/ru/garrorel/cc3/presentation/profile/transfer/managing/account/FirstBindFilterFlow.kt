/*
 * Flow restricted to first-bind intents; collecting it collects the upstream once through a new
 * FirstBindFilterCollector wrapping the given collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            FirstBindFilterCollector(
                collector
            )
        )
    }
}
