/*
 * Exposes close-click intents as a flow of effect pairs, converted by ClickActionCloseCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickActionCloseFlow(
	private val flow: Flow<Intent.ClickActionCloseIntent>,
	private val model: RegistrationNewStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

	/**
	 * Each call collects the source flow anew through a fresh collector.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
		flow.collect(ClickActionCloseCollector(collector, model))
	}
}
