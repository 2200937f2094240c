/*
 * Handles one dismiss-select-photo intent by emitting downstream the pair that model.state builds
 * from a state change.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class DismissSelectPhotoIntentFlowCollector(
	private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
	private val model: ProfileEditViewModel
): FlowCollector<Intent.DismissDialogSelectPhotoIntent> {
	override suspend fun emit(value: Intent.DismissDialogSelectPhotoIntent) =
		collector.emit(
			model.state {
				// The lambda runs with a State receiver, and its copy sets bottomSheetIsActive to
				// false.
				copy(bottomSheetIsActive = false)
			}
		)
}
