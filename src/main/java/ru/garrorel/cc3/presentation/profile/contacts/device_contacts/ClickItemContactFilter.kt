/*
 * Wraps a collector so that only contact item click intents reach it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemContactFilter<T>(
    private val collector: FlowCollector<Intent.ClickItemContactIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-matching values return early, so upstream collection continues.
        if (value !is Intent.ClickItemContactIntent) return
        collector.emit(value)
    }
}
