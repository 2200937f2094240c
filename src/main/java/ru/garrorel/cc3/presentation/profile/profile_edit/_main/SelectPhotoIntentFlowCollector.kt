/*
 * Turns each select-photo click into the pair that model.effect builds from
 * ProfileEditOpenImagePicker, and emits it downstream as is.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class SelectPhotoIntentFlowCollector(
	private val collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
	private val model: ProfileEditViewModel
): FlowCollector<Intent.ClickButtonSelectPhotoIntent> {
	/**
	 * The intent value is not read, and only its arrival triggers the emit.
	 */
	override suspend fun emit(value: Intent.ClickButtonSelectPhotoIntent) =
		collector.emit(
			model.effect(
				effect=ProfileEditOpenImagePicker
			)
		)
}
