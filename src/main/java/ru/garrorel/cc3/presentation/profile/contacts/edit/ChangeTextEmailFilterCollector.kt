/*
 * Passes only ChangeTextEmailIntent values on to the wrapped collector; every other Intent is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailFilterCollector<T : Intent>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Intent> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeTextEmailIntent)
            collector.emit(value as T)
    }
}
