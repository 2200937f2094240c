/*
 * Wraps an upstream flow so that each collect runs it through a fresh FirstBindIntentCollector, so
 * only Intent.FirstBindIntent values arrive.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует [Flow] c [Intent]-ами, пропуская только [Intent.FirstBindIntent]
 */
class FirstBindIntentFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call collects the upstream again from its start.
        upstream.collect(FirstBindIntentCollector(collector))
    }
}
