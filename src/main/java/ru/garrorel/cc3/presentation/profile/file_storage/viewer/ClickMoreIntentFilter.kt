/*
 * Passes only ClickActionMoreIntent values on to the wrapped collector and silently drops every
 * other emitted value.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import kotlinx.coroutines.flow.FlowCollector

internal class ClickMoreIntentFilter<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickActionMoreIntent){
            downstream.emit(value)
        }
    }
}
