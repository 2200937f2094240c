/*
 * Filter step of the profile edit intent stream. It accepts nullable intents and lets only email
 * text changes through, typed as T for the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ChangeTextEmailIntent values downstream.
class ProfileEditIntentFlow12Collector<T : Intent?>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Intent?> {
    override suspend fun emit(value: Intent?) {
        // Null and every other intent type match no branch and are dropped; emit returns normally
        // either way.
        when (value) {
            is Intent.ChangeTextEmailIntent -> {
                // The cast to T is unchecked because of erasure, so T must be a type that
                // ChangeTextEmailIntent belongs to.
                downstream.emit(value as T)
            }
            else -> Unit
        }
        return Unit
    }
}
