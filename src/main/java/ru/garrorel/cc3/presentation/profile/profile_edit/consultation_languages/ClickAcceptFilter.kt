/*
 * Forwards only Intent.ClickButtonAcceptIntent values to the downstream collector, silently
 * dropping every other received value, including null.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import kotlinx.coroutines.flow.FlowCollector

class ClickAcceptFilter<T>(
	private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		if (value is Intent.ClickButtonAcceptIntent)
			downstream.emit(value)
	}
}
