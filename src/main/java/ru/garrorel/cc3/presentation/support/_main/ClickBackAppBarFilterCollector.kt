/*
 * Passes only ClickBackAppBarIntent values on to the downstream collector; every other Intent is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFilterCollector(private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) downstream.emit(value)
    }
}
