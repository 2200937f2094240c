/*
 * Narrows an untyped upstream flow to ClickButtonLabelIntent values by running it through
 * ClickButtonLabelFilterCollector, so order is kept and nothing is buffered.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see [Intent.ClickButtonLabelIntent]
 */
class ClickButtonLabelFlow(val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        return upstream.collect(ClickButtonLabelFilterCollector(collector))
    }
}
