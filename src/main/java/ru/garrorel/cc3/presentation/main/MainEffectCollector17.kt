/*
 * Casts each upstream value to ClickItemProductsFixedIntent, wraps it in ProductFixedClickEffect
 * and emits whatever model.effect returns downstream; any other intent throws ClassCastException
 * and stops collection.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * E - Effect Intent -> (State) -> State
 */
@Suppress("UNCHECKED_CAST")
class MainEffectCollector17<T>(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: MainViewModel
) : FlowCollector<T> {
	override suspend fun emit(value: T) =
		downstream.emit(model.effect(ProductFixedClickEffect(value as Intent.ClickItemProductsFixedIntent)))
}
