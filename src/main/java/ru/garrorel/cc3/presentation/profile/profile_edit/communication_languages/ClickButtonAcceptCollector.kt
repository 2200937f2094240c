/*
 * Narrows a stream to Intent.ClickButtonAcceptIntent by forwarding matching values downstream and
 * discarding all others.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonAcceptCollector<T>(
    private val downstream: FlowCollector<Intent.ClickButtonAcceptIntent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-matching value returns at once and never reaches downstream.
        if (value is Intent.ClickButtonAcceptIntent) {
            downstream.emit(value)
        }
    }
}
