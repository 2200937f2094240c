/*
 * Turns each incoming intent into a bare Unit signal, which keeps how many arrive and when but
 * drops their content.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with Unit.
class FirstBindMapCollector(private val downstream: FlowCollector<Unit>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        downstream.emit(Unit)
    }
}
