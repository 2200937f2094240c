/*
 * Passes on only the ClickItemServiceIntent values it receives from an Intent stream and silently
 * drops every other intent.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class ClickItemServiceCollector(
    private val downstream: FlowCollector<Intent.ClickItemServiceIntent>
): FlowCollector<Intent> {
    override suspend fun emit(
        value: Intent
    ) {
        // The smart cast lets the downstream collector accept the narrower intent type.
        if (value is Intent.ClickItemServiceIntent) {
            downstream.emit(value = value)
        }
    }
}
