/*
 * Maps an upstream flow of any T to a Unit flow, one Unit per element.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitFlow<T>(
	private val flow: Flow<T>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // An empty upstream yields no emissions.
        flow.collect(FirstBindUnitCollector(collector))
    }
}
