/*
 * Maps each id-text intent to the view model's state pair and emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangeIdTextCollector<T>(
	private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: RegistrationNewStep2ViewModel
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// A value of any other type makes this cast throw ClassCastException.
		val it: Intent.ChangeIdTextIntent = value as Intent.ChangeIdTextIntent
		val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.state(IdTextChangeReducer(it))
		collector.emit(pair)
	}
}
