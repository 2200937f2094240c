/*
 * Handles a dismiss-size intent by emitting downstream the pair that model.state builds from
 * ResetFlagState.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class DismissSizeIntentFlowCollector(
	private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
	private val model: ProfileEditViewModel
): FlowCollector<Intent.DismissDialogSizeIntent> {
	/**
	 * The value is not read, so every dismiss-size intent makes the same model.state call.
	 */
	override suspend fun emit(value: Intent.DismissDialogSizeIntent) =
		collector.emit(
			model.state(
				state = ResetFlagState
			)
		)
}
