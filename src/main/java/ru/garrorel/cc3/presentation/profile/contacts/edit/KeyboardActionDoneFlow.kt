/*
 * Filters an untyped flow down to KeyboardActionDoneIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class KeyboardActionDoneFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect subscribes to upstream anew through a fresh filter.
        upstream.collect(KeyboardActionDoneCollector<Any>(collector))
    }
}
