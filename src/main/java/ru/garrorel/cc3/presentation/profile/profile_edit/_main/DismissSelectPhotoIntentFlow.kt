/*
 * Adapts a flow of dismiss-select-photo intents into state/effect pairs by handing each intent to
 * DismissSelectPhotoIntentFlowCollector with the same model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class DismissSelectPhotoIntentFlow(
	private val flow: Flow<Intent.DismissDialogSelectPhotoIntent>,
	private val model: ProfileEditViewModel
): Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
	/**
	 * Each collect call wraps the given collector anew and suspends until the upstream flow
	 * completes.
	 */
	override suspend fun collect(
		collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
	) = flow.collect(
		DismissSelectPhotoIntentFlowCollector(collector, model)
	)
}
