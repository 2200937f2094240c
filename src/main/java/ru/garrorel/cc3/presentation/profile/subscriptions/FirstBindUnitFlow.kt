/*
 * Turns a flow of any type into a flow of Unit, emitting one Unit for each upstream value.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitFlow(
    private val upstream: Flow<*>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindUnitCollector(collector))
    }
}
