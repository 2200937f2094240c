/*
 * Replaces every incoming value with Unit before forwarding it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindUnitCollector<T>(
	private val collector: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value's content is discarded, and only its arrival is signalled.
        collector.emit(Unit)
    }
}
