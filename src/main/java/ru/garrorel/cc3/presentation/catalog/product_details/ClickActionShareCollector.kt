/*
 * Forwards only ClickActionShareIntent values from an Intent stream to the wrapped collector;
 * other intents are silently skipped.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

class ClickActionShareCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickActionShareIntent) downstream.emit(value as T)
    }
}
