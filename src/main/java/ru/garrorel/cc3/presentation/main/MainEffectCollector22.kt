/*
 * Each upstream arrival, whatever its content, emits downstream the pair that model.effect returns
 * for NavigateToGroupReceiversTransform; emit suspends until downstream accepts it.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * E - Effect Intent -> (State) -> State
 */
@Suppress("UNCHECKED_CAST")
class MainEffectCollector22<T>(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: MainViewModel
) : FlowCollector<T> {
	override suspend fun emit(value: T) =
		downstream.emit(model.effect(NavigateToGroupReceiversTransform))
}
