/*
 * Passes downstream only values that are Intent.ClickAppBarSearchIntent instances and drops every
 * other upstream value without emitting anything.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class AppBarSearchIntentCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is Intent.ClickAppBarSearchIntent) {
            downstream.emit(value)
        }
    }

}
