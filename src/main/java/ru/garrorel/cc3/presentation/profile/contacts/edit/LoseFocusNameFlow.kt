/*
 * Filters an untyped flow down to LoseFocusNameIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LoseFocusNameFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect subscribes to upstream anew through a fresh filter.
        upstream.collect(LoseFocusNameCollector<Any>(collector))
    }
}
