/*
 * Passes Intent.ClickItemLanguageIntent values through to downstream unchanged and ignores values
 * of any other type.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

class ClickItemLanguageCollector<T>(
    private val downstream: FlowCollector<Intent.ClickItemLanguageIntent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each matching value is emitted once, as the same object that arrived.
        if (value is Intent.ClickItemLanguageIntent) {
            downstream.emit(value)
        }
    }
}
