/*
 * Forwards a value to the downstream collector only when it is Intent.ClickButtonSaveIntent; any
 * other value is ignored.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSaveIntentCollector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonSaveIntent) {
            downstream.emit(value)
        }
    }

}
