/*
 * Filters an upstream flow down to Intent.ChangeTextSearchIntent values.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextSearchFlow<T>(
	private val flow: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call starts a fresh collection of the upstream flow.
        flow.collect(ChangeTextSearchCollector(collector))
    }
}
