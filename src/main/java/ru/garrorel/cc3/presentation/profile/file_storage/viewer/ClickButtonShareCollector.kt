/*
 * Filters a Flow<Any> collection down to ClickButtonShareIntent values and forwards them to a
 * collector typed for that intent.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class ClickButtonShareCollector(private val collector: kotlinx.coroutines.flow.FlowCollector<Intent.ClickButtonShareIntent>) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values of any other type are silently ignored and return Unit, so they produce no
        // downstream emission at all.
        return when (value) {
            is Intent.ClickButtonShareIntent -> collector.emit(value)
            else -> Unit
        }
    }
}
