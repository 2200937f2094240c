/*
 * Wraps a collector so that only select-all change intents reach it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCheckedSelectAllFilter<T>(
    private val collector: FlowCollector<Intent.ChangeCheckedSelectAllIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, null included, is dropped and the call returns at once.
        if (value !is Intent.ChangeCheckedSelectAllIntent) return
        collector.emit(value)
    }
}
