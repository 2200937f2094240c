/*
 * Turns each country-code click intent into the pair from the view model's effect method for
 * NavigateToPhoneMasks and emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCountryCodeCollector<T>(
	private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: RegistrationNewStep2ViewModel
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// The cast throws ClassCastException for any other value type.
		val it: Intent.ClickButtonCountryCodeIntent = value as Intent.ClickButtonCountryCodeIntent
		val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.effect(NavigateToPhoneMasks)
		collector.emit(pair)
	}
}
