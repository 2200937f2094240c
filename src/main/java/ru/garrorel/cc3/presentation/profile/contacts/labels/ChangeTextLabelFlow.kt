/*
 * Filters an untyped upstream flow down to ChangeTextLabelIntent values by collecting it through
 * ChangeTextLabelFilterCollector; each collect call collects upstream again.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see [Intent.ChangeTextLabelIntent]
 */
class ChangeTextLabelFlow(val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        return upstream.collect(ChangeTextLabelFilterCollector(collector))
    }
}
