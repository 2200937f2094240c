/*
 * Keeps only the Intent.ChangeCheckedSwitchIntent values of an upstream flow and passes them on
 * unchanged.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedSwitchFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect wraps its caller in a new filter, so separate collections share nothing.
        upstream.collect(ChangeCheckedSwitchIntentFilterCollector(collector))
    }
}
