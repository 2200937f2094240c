/*
 * Passes only ClickButtonProductsFixedFavoriteIntent values on to the downstream collector and
 * drops every other emitted value without error.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class FavoriteFixedIntentCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonProductsFixedFavoriteIntent) {
            downstream.emit(value)
        }
    }
}
