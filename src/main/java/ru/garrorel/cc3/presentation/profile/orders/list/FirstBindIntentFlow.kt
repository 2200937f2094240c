/*
 * Wraps an intent flow so each collect runs the upstream through FirstBindIntentFilter, so the
 * collector receives only first-bind intents.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent> {

    override suspend fun collect(
        collector: FlowCollector<Intent>
    ) = upstream.collect(FirstBindIntentFilter(collector))
}
