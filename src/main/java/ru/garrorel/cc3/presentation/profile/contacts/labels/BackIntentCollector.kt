/*
 * Passes app-bar back clicks to its downstream collector and silently drops every other intent it
 * receives.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.FlowCollector

class BackIntentCollector<T>(private val downstream: FlowCollector<Intent.ClickBackAppBarIntent>) :
    FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
