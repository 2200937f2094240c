/*
 * Unwraps result-receiving intents, forwarding only their non-null InputResult values downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultCollector<T>(private val downstream: FlowCollector<ProfileEditViewModel.InputResult>) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val typedValue = value as Intent.ReceiveResultIntent
		// A null result emits nothing, so downstream sees fewer items than source.
		typedValue.result?.let { downstream.emit(it) }
	}
}
