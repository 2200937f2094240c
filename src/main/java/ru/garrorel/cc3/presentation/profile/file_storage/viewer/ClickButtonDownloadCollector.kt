/*
 * Forwards only the ClickButtonDownloadIntent values of an untyped stream to a typed downstream
 * collector and discards everything else.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class ClickButtonDownloadCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonDownloadIntent>) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any non-matching value yields Unit without emitting, so the downstream never sees it.
        return when (value) {
            is Intent.ClickButtonDownloadIntent -> collector.emit(value)
            else -> Unit
        }
    }
}
