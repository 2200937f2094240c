/*
 * Passes a value to the downstream collector only when it is an Intent.ClickButtonShareIntent and
 * drops every other value, which lets ShareIntentFlow filter a mixed intent stream.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class ShareIntentCollector<T>(
    private val downstream: FlowCollector<Intent.ClickButtonShareIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonShareIntent) {
            downstream.emit(value)
        }
    }
}
