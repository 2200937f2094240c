/*
 * Forwards only Intent.ReceivePermissionResultIntent values to the wrapped collector and drops all
 * others.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class ReceivePermissionResultCollector<T>(
	private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Matching values keep their type T, and nothing is converted.
        if(value is Intent.ReceivePermissionResultIntent) {
            collector.emit(value)
        }
    }
}
