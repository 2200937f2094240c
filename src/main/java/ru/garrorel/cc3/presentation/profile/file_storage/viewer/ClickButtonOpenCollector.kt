/*
 * Passes only ClickButtonOpenIntent values from a stream of Any to the wrapped collector and drops
 * the rest.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class ClickButtonOpenCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonOpenIntent>) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The smart cast on the matching branch lets the value go to the typed collector without
        // an explicit cast.
        return when (value) {
            is Intent.ClickButtonOpenIntent -> collector.emit(value)
            else -> Unit
        }
    }
}
