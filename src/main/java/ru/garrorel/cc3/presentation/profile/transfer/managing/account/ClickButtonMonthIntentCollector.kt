/*
 * Passes on to the wrapped collector only the values that are Intent.ClickButtonMonthIntent.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonMonthIntentCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Other values are skipped silently.
		if (value is Intent.ClickButtonMonthIntent) {
			collector.emit(value)
		}
	}
}
