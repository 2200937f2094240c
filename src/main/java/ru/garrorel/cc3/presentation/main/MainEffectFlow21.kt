/*
 * A cold flow: each collect call re-subscribes to upstream, and every intent, whatever its kind,
 * becomes one support-navigation pair sent to the caller's collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * E - Effect Intent -> (State) -> State
 */
class MainEffectFlow21(
	private val upstream: Flow<Intent>,
	private val model: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
		upstream.collect(MainEffectCollector21(collector, model))
}
