package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

// Passes only select-photo dialog dismiss intents on to the downstream collector.
class ProfileEditDismissSelectPhotoDialogFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.DismissDialogSelectPhotoIntent) {
            // The type check above makes this cast hold when T is DismissDialogSelectPhotoIntent.
            collector.emit(value as T)
        }
    }
}
