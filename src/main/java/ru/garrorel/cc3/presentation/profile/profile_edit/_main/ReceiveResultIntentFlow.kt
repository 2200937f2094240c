/*
 * Each collect runs the upstream through ReceiveResultIntentCollector, so the caller's collector
 * receives only Intent.ReceiveResultIntent values.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ReceiveResultIntentCollector(collector))
    }

}
