/*
 * Turns each open-camera click into the pair that model.effect builds from ProfileEditOpenCamera,
 * and emits it downstream unchanged.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class OpenCameraIntentFlowCollector(
	private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
	private val model: ProfileEditViewModel
): FlowCollector<Intent.ClickButtonOpenCameraIntent> {
	/**
	 * This intent goes through effect rather than state, so it passes ProfileEditOpenCamera
	 * instead of a state change.
	 */
	override suspend fun emit(value: Intent.ClickButtonOpenCameraIntent) =
		collector.emit(
			model.effect(
				effect=ProfileEditOpenCamera
			)
		)
}
