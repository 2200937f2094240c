package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

// Passes only remove-avatar intents on to the downstream collector.
class ProfileEditRemoveAvatarFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickButtonRemoveAvatarIntent) {
            // Other intents are dropped, and emit suspends upstream until the downstream collector
            // returns.
            collector.emit(value as T)
        }
    }
}
