package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

/**
 * E - Effect Intent -> (State) -> State
 */
@Suppress("UNCHECKED_CAST")
class MainEffectCollector16<T>(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val model: MainViewModel
) : FlowCollector<T> {
	/**
	 * Upstream must send only ClickButtonProductsFixedTitleIntent; the title link is resolved as
	 * ProductsFixedTitleCollector does.
	 */
	override suspend fun emit(value: T) =
		ProductsFixedTitleCollector(downstream, model).emit(value as Intent.ClickButtonProductsFixedTitleIntent)
}
