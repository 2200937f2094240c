/*
 * Exposes country-code click intents as a flow of effect pairs, each built by
 * ClickButtonCountryCodeCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCountryCodeFlow(
	private val flow: Flow<Intent.ClickButtonCountryCodeIntent>,
	private val model: RegistrationNewStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

	/**
	 * Each call collects the source flow anew, and pairs arrive in source order.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
		flow.collect(ClickButtonCountryCodeCollector(collector, model))
	}
}
