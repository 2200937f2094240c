package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

// Passes only pick-image intents on to the downstream collector.
class ProfileEditPickImageFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.PickImageIntent) {
            // Each matching intent is forwarded once, in arrival order, and duplicates pass
            // through unchanged.
            collector.emit(value as T)
        }
    }
}
