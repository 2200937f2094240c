/*
 * Forwards only Intent.ChangeTextSearchIntent values to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextSearchCollector<T>(
	private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-matching values return at once without reaching downstream.
        if(value is Intent.ChangeTextSearchIntent) {
            collector.emit(value)
        }
    }
}
