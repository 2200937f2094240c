/*
 * Filters an untyped flow down to ChangeTextPatronymicIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ChangeTextPatronymicFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect subscribes to upstream anew through a fresh filter.
        upstream.collect(ChangeTextPatronymicCollector<Any>(collector))
    }
}
