/*
 * Passes only values that are Intent.ClickButtonSelectPhotoIntent on to the downstream collector
 * and silently drops every other emitted value.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickButtonSelectPhotoIntentCollector<T>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonSelectPhotoIntent) {
            downstream.emit(value)
        }
    }

}
