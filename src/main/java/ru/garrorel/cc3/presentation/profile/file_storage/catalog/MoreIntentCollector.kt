/*
 * Passes a value to the downstream collector only when it is an Intent.ClickActionMoreIntent and
 * drops every other value, which lets MoreIntentFlow filter a mixed intent stream.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class MoreIntentCollector<T>(
    private val downstream: FlowCollector<Intent.ClickActionMoreIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionMoreIntent) {
            downstream.emit(value)
        }
    }
}
