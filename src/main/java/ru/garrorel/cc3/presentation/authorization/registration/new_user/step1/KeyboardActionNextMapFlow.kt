/*
 * Wraps an intent flow so that collecting it yields effect pairs for keyboard-next actions,
 * routing every upstream value through KeyboardActionNextMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each incoming [Intent.KeyboardActionNextIntent] to the view model's effect. */
class KeyboardActionNextMapFlow(
	private val upstream: Flow<Intent>,
	private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
		// Suspends until upstream completes, and each collect call creates its own wrapper.
		upstream.collect(KeyboardActionNextMapCollector(collector, viewModel))
	}
}
