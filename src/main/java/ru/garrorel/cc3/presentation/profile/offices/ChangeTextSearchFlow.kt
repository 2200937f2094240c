/*
 * Each collect call collects upstream again through a ChangeTextSearchCollector, so the caller
 * sees only ChangeTextSearchIntent values, in upstream order.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ChangeTextSearchFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ChangeTextSearchCollector<Any>(collector))
    }

}
