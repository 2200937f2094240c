/*
 * Forwards only ClickItemProductIntent values from an Intent stream to a typed downstream,
 * dropping all others.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

class ClickItemProductCollector(private val downstream: FlowCollector<Intent.ClickItemProductIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The is-check smart-casts value to the downstream's type.
        if (value is Intent.ClickItemProductIntent) downstream.emit(value)
    }
}
