package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector

// Passes Unit downstream in place of every received value.
class ReplicableIntentCollector<T>(private val downstream: FlowCollector<Unit>) : FlowCollector<T> {

	/**
	 * The value is dropped, but each emission still yields one Unit, keeping the count and order
	 * of events.
	 */
	override suspend fun emit(value: T) {
		downstream.emit(Unit)
	}
}
