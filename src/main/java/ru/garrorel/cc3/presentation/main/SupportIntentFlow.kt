/*
 * Each collect call re-collects the upstream flow through a new SupportIntentCollector, so only
 * ClickButtonSupportIntent values arrive downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SupportIntentCollector(collector))
    }
}
