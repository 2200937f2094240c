/*
 * Forwards to the downstream collector only Intent.ClickBlockEmailIntent values; every other
 * emitted value is dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

internal class EmailClickCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickBlockEmailIntent)
            downstream.emit(value)
    }
}
