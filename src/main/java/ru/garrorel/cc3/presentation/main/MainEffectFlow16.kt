/*
 * A cold flow: each collect call subscribes to upstream anew and routes every intent through a
 * fresh MainEffectCollector16 that writes into the caller's collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * E - Effect Intent -> (State) -> State
 */
class MainEffectFlow16(
	private val upstream: Flow<Intent>,
	private val model: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
		upstream.collect(MainEffectCollector16(collector, model))
}
