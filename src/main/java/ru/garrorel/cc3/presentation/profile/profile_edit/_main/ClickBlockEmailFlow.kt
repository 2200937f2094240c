/*
 * Exposes an intent flow as a flow of state-reducer and effect-list pairs by routing every intent
 * through ClickBlockEmailCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockEmailFlow(private val source: Flow<Intent>,
													private val model: ProfileEditViewModel) : Flow<Pair<(State.() -> State), List<(State.() -> Effect)>>> {
	override suspend fun collect(collector: FlowCollector<Pair<(State.() -> State), List<(State.() -> Effect)>>>) {
		// Each collect call collects source again with a new collector.
		source.collect(ClickBlockEmailCollector(collector, model))
	}
}
