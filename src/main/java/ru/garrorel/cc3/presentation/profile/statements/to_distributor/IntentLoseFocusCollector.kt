/*
 * Filters a flow, forwarding only Intent.LoseFocusZipcodeIntent values downstream and silently
 * dropping every other value.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class IntentLoseFocusCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.LoseFocusZipcodeIntent) downstream.emit(value)
    }
}
