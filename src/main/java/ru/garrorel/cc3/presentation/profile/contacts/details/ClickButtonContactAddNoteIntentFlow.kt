/*
 * Wraps an upstream flow so that each collect runs it through a fresh
 * ClickButtonContactAddNoteIntentCollector, so only Intent.ClickButtonContactAddNoteIntent values
 * arrive.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрует [Flow] c [Intent]-ами, пропуская только [Intent.ClickButtonContactAddNoteIntent]
 */
class ClickButtonContactAddNoteIntentFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call collects the upstream again, with its own filtering collector.
        upstream.collect(ClickButtonContactAddNoteIntentCollector(collector))
    }
}
