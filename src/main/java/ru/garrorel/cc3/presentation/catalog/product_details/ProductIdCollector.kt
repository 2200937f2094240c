/*
 * Passes on only the productId of each option-button click intent to the downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ProductIdCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<Intent.ClickButtonOptionIntent> {
    override suspend fun emit(value: Intent.ClickButtonOptionIntent) = downstream.emit(value.productId)
}
