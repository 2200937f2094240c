/*
 * Passes a value to the downstream collector only when it is an Intent.ClickButtonCancelIntent and
 * drops every other value, which lets CancelIntentFlow filter a mixed intent stream.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class CancelIntentCollector<T>(
    private val downstream: FlowCollector<Intent.ClickButtonCancelIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonCancelIntent) {
            downstream.emit(value)
        }
    }
}
