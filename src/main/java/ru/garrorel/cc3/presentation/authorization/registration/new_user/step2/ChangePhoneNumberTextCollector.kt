/*
 * Maps each phone-number-text intent to the view model's state pair for a PhoneTextChangeReducer
 * and emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangePhoneNumberTextCollector<T>(
	private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: RegistrationNewStep2ViewModel
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// Any other value type makes this cast throw ClassCastException.
		val it: Intent.ChangePhoneNumberTextIntent = value as Intent.ChangePhoneNumberTextIntent
		val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.state(PhoneTextChangeReducer(it))
		collector.emit(pair)
	}
}
