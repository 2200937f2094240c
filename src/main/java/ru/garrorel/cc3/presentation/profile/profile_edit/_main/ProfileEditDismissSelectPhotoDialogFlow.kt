/*
 * Exposes only the select-photo dialog dismiss intents from an upstream intent flow, filtering
 * them as they arrive.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditDismissSelectPhotoDialogFlow(private val upstream: Flow<Intent>): Flow<Intent.DismissDialogSelectPhotoIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogSelectPhotoIntent>) {
        // Each collect call starts its own upstream collection, and other intents are dropped by
        // the wrapping collector.
        upstream.collect(ProfileEditDismissSelectPhotoDialogFlowCollector(collector))
    }
}
