/*
 * Wraps an upstream intent flow so that each collection, through ChangeTextSearchCollector, sees
 * only ChangeTextSearchIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchFlow(private val upstream: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(ChangeTextSearchCollector(collector))
    }
}
