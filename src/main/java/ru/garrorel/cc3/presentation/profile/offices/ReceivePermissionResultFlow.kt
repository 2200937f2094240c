/*
 * Each collect call runs the upstream collection through a ReceivePermissionResultCollector, so
 * the collector receives only ReceivePermissionResultIntent values, in order.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReceivePermissionResultFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ReceivePermissionResultCollector<Any>(collector))
    }

}
