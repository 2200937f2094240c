/*
 * Adapts a flow of select-photo click intents into state/effect pairs through
 * SelectPhotoIntentFlowCollector, sharing the one model across collections.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class SelectPhotoIntentFlow(
	private val flow: Flow<Intent.ClickButtonSelectPhotoIntent>,
	private val model: ProfileEditViewModel
): Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
	/**
	 * Each collect call wraps the downstream collector in a new collector.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) =
		flow.collect(
			SelectPhotoIntentFlowCollector(collector, model)
		)
}
