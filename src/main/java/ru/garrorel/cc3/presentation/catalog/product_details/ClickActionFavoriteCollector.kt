/*
 * Forwards only ClickActionAddToFavoriteIntent values from an Intent stream to the wrapped
 * collector; all other intents are ignored.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ClickActionFavoriteCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickActionAddToFavoriteIntent) downstream.emit(value as T)
    }
}
