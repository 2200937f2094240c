/*
 * Wraps an intent flow so that collecting it yields state pairs for dismissed date dialogs,
 * routing every upstream value through DismissDialogDateMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each incoming [Intent.DismissDialogDateIntent] to the view model's state update. */
class DismissDialogDateMapFlow(
	private val upstream: Flow<Intent>,
	private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
		// Suspends until upstream completes, and each collect call creates its own wrapper.
		upstream.collect(DismissDialogDateMapCollector(collector, viewModel))
	}
}
