/*
 * Forwards, for each upstream click intent, the result of the view model's
 * NavigateToGroupReceiversAction effect to the downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

public class ProductListViewModelMapCollector(
	private val returnedFlow: FlowCollector<EffectResult<State, Effect>>,
	private val model: ProductListViewModel,
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		// A value of any other type throws ClassCastException here.
		value as Intent.ClickButtonChangeReceiverIntent
		// Each change-receiver click is mapped to the change-receiver effect
		val result = model.effect(NavigateToGroupReceiversAction)
		returnedFlow.emit(result)
	}
}
