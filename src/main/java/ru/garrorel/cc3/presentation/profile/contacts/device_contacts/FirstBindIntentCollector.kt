/*
 * Forwards only Intent.FirstBindIntent values to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class FirstBindIntentCollector<T>(
	private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The check happens at runtime, so any T may be passed.
        if(value is Intent.FirstBindIntent) {
            collector.emit(value)
        }
    }
}
