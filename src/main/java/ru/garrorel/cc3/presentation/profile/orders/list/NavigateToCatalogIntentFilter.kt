/*
 * Lets through to the wrapped collector only Intent.ClickButtonNavigateToCatalogIntent values;
 * anything else, null included, is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector

class NavigateToCatalogIntentFilter<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonNavigateToCatalogIntent) downstream.emit(value)
    }
}
