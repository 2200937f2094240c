/*
 * Exposes id-text intents as a flow of state pairs, converted by ChangeIdTextCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeIdTextFlow(
	private val flow: Flow<Intent.ChangeIdTextIntent>,
	private val model: RegistrationNewStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

	/**
	 * Each call collects the source flow anew through a fresh ChangeIdTextCollector.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
		flow.collect(ChangeIdTextCollector(collector, model))
	}
}
