/*
 * Unwraps each incoming intent to its text and emits it downstream; a value of any other type
 * fails the cast with ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class NameTextFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) =
        collector.emit((value as Intent.ChangeTextNameIntent).text)
}
