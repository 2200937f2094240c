/*
 * Passes a value to the downstream collector only when it is an Intent.ClickButtonDownloadIntent
 * and drops every other value, which lets DownloadIntentFlow filter a mixed intent stream.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import kotlinx.coroutines.flow.FlowCollector

class DownloadIntentCollector<T>(
    private val downstream: FlowCollector<Intent.ClickButtonDownloadIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonDownloadIntent) {
            downstream.emit(value)
        }
    }
}
