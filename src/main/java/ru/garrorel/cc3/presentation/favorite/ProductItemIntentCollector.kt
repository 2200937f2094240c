/*
 * Emits downstream only values of type Intent.ClickItemProductIntent and discards all other
 * upstream values, so kept values keep their order.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class ProductItemIntentCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Intent.ClickItemProductIntent) {
            downstream.emit(value)
        }
    }

}
