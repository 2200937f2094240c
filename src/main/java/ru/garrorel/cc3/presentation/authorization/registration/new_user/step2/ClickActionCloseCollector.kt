/*
 * Turns each close-click intent into the pair from the view model's effect method for
 * NavigateOutOfRegistrationMapper and emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ClickActionCloseCollector<T>(
	private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: RegistrationNewStep2ViewModel
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// The cast throws ClassCastException for any other value type.
		val it: Intent.ClickActionCloseIntent = value as Intent.ClickActionCloseIntent
		val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.effect(NavigateOutOfRegistrationMapper)
		collector.emit(pair)
	}
}
