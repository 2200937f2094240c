/*
 * Wraps a downstream collector and passes it only values that are Intent.ClickButtonEmailIntent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class EmailClickCollector<T : Any>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // With no else branch, every other value is dropped without error.
        when (value) {
            is Intent.ClickButtonEmailIntent -> {
                collector.emit(value)
            }
        }
    }
}
