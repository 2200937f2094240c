/*
 * Forwards only FirstBindIntent values to the wrapped collector and drops every other intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class FirstBindFilterCollector(private val downstream: FlowCollector<Intent>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.FirstBindIntent) downstream.emit(value)
    }
}
