/*
 * Sits between the full intent stream and a collector that accepts just one intent type.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class OfficesViewModelIntent6Collector<T>(
	private val downstream: FlowCollector<Intent.ClickButtonPhoneIntent>
) : FlowCollector<Intent> {
	// Passes on only phone button clicks.
	public override suspend fun emit(value: Intent) {
		// The type check smart-casts value, so the typed downstream accepts it without an explicit
		// cast.
		if (value is Intent.ClickButtonPhoneIntent) {
			downstream.emit(value)
		}
	}
}
