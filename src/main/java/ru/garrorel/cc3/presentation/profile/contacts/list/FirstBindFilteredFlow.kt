/*
 * Wraps an upstream intent flow so that each collection, through FirstBindFilterCollector, sees
 * only FirstBindIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilteredFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(FirstBindFilterCollector(collector))
    }
}
