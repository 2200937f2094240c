/*
 * Passes only DismissBottomSheetIntent values downstream and silently drops every other Intent,
 * acting as a type filter on the stream.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

class IntentCollector9(private val downstream: FlowCollector<Intent>) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        when (value) {
            is Intent.DismissBottomSheetIntent -> downstream.emit(value)
            else -> Unit
        }
    }
}
