/*
 * Maps an upstream intent flow to a Unit flow through FirstBindMapCollector, one Unit per upstream
 * intent, with no filtering of its own.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindMappedFlow(private val upstream: Flow<Intent>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(FirstBindMapCollector(collector))
    }
}
