/*
 * Forwards only the DismissDialogDownloadIntent values of an untyped stream to a typed downstream
 * collector and skips the others.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class DismissDialogDownloadCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.DismissDialogDownloadIntent>) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Non-matching values fall through to Unit, so a stream with no such intent completes
        // without any downstream emission.
        return when (value) {
            is Intent.DismissDialogDownloadIntent -> collector.emit(value)
            else -> Unit
        }
    }
}
