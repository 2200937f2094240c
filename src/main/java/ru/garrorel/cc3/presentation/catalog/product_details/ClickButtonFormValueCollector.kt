/*
 * Unwraps each form button click intent to its string value and forwards that string downstream.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonFormValueCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws on any value that is not ClickButtonFormIntent.
        downstream.emit((value as Intent.ClickButtonFormIntent).value)
    }

}
