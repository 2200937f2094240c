/*
 * Forwards only ClickButtonProductFavoriteIntent values from an Intent stream to a typed
 * downstream, dropping all others.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonProductFavoriteCollector(private val downstream: FlowCollector<Intent.ClickButtonProductFavoriteIntent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The is-check smart-casts value, so it fits the narrower downstream type.
        if (value is Intent.ClickButtonProductFavoriteIntent) downstream.emit(value)
    }
}
