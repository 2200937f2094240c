/*
 * Passes only ClickBlockEmailIntent values on to the downstream collector; every other Intent is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBlockEmailFilterCollector(private val downstream: FlowCollector<Intent.ClickBlockEmailIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBlockEmailIntent) downstream.emit(value)
    }
}
