/*
 * Wraps an upstream flow so that each collect runs it through a fresh
 * ChangeCheckedIsActiveIntentCollector, so only Intent.ChangeCheckedIsActiveIntent values arrive.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует [Flow] c [Intent]-ами, пропуская только [Intent.ChangeCheckedIsActiveIntent]
 */
class ChangeCheckedIsActiveIntentFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call collects the upstream again from its start, with its own filtering
        // collector.
        upstream.collect(ChangeCheckedIsActiveIntentCollector(collector))
    }
}
