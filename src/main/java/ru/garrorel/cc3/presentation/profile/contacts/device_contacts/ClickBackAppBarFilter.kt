/*
 * Wraps a collector so that only app bar back click intents reach it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarFilter<T>(
    private val collector: FlowCollector<Intent.ClickBackAppBarIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, null included, is dropped.
        if (value !is Intent.ClickBackAppBarIntent) return
        collector.emit(value)
    }
}
