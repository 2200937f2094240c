/*
 * Adapts an untyped upstream flow into a flow of effect results from the view model.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ProductListViewModelMapFlow(
	private val flow: Flow<Any?>,
	private val model: ProductListViewModel,
) : Flow<EffectResult<State, Effect>> {
	override suspend fun collect(collector: FlowCollector<EffectResult<State, Effect>>) {
		// Each collect call re-collects the upstream through a fresh mapping collector.
		flow.collect(ProductListViewModelMapCollector(collector, model))
	}
}
