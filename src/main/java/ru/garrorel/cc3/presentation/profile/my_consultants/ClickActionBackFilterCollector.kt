/*
 * Passes to the downstream collector only values that are Intent.ClickActionBackIntent, and drops
 * every other value without error.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector

class ClickActionBackFilterCollector<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The type check runs on each value at runtime, because T can be any non-null type.
        if (value is Intent.ClickActionBackIntent) {
            downstream.emit(value)
        }
    }
}
