/*
 * Forwards only Intent.ClickButtonProductFavoriteIntent values to the downstream collector and
 * ignores any other value, with no emission and no error.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class ProductFavoriteIntentCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Intent.ClickButtonProductFavoriteIntent) {
            downstream.emit(value)
        }
    }

}
