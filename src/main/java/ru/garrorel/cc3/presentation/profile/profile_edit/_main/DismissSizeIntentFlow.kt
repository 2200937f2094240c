/*
 * Adapts a flow of dismiss-size intents into state/effect pairs by delegating each intent to
 * DismissSizeIntentFlowCollector with the same model.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * автогенерируемый класс MVI
 */
class DismissSizeIntentFlow(
	private val flow: Flow<Intent.DismissDialogSizeIntent>,
	private val model: ProfileEditViewModel
): Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {
	/**
	 * Suspends until the upstream flow completes, and each call builds a fresh collector around
	 * the given one.
	 */
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) =
		flow.collect(
			DismissSizeIntentFlowCollector(collector, model)
		)
}
