/*
 * Passes on only ClickActionReadAllIntent values from an Intent stream to the downstream
 * collector, dropping every other intent silently.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.FlowCollector

internal class ClickActionReadAllCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickActionReadAllIntent) {
            downstream.emit(value as T)
        }
    }
}
