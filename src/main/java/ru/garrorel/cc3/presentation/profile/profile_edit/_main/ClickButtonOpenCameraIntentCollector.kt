/*
 * Passes only values that are Intent.ClickButtonOpenCameraIntent on to the downstream collector
 * and silently drops every other emitted value.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonOpenCameraIntentCollector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonOpenCameraIntent) {
            downstream.emit(value)
        }
    }

}
