package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

// Passes only size dialog dismiss intents on to the downstream collector.
class ProfileEditDismissSizeDialogFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Intent> {
    /**
     * Non-matching intents return at once without reaching the collector, so upstream keeps
     * emitting.
     */
    override suspend fun emit(value: Intent) {
        if (value is Intent.DismissDialogSizeIntent) {
            collector.emit(value as T)
        }
    }
}
