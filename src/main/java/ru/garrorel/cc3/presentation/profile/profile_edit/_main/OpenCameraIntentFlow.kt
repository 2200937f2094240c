/*
 * Adapts a flow of open-camera click intents into state/effect pairs by delegating each intent to
 * OpenCameraIntentFlowCollector with the same model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class OpenCameraIntentFlow(
	private val flow: Flow<Intent.ClickButtonOpenCameraIntent>,
	private val model: ProfileEditViewModel
): Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
	/**
	 * Downstream emits happen inside this suspending collect, in the order the upstream produces
	 * them.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) =
		flow.collect(
			OpenCameraIntentFlowCollector(collector, model)
		)
}
