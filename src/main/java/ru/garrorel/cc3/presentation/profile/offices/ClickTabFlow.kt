/*
 * Each collect call collects upstream anew through a ClickTabCollector, so only ClickTabIntent
 * values arrive, in their original order.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ClickTabFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ClickTabCollector<Any>(collector))
    }

}
