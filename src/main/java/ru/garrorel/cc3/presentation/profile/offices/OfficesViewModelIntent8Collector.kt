/*
 * Sits between the full intent stream and a collector that accepts just one intent type.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class OfficesViewModelIntent8Collector<T>(
	private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<Intent> {
	// Passes on only app bar back clicks.
	public override suspend fun emit(value: Intent) {
		// The type check smart-casts value, so the typed downstream accepts it without an explicit
		// cast.
		if (value is Intent.ClickBackAppBarIntent) {
			downstream.emit(value)
		}
	}
}
