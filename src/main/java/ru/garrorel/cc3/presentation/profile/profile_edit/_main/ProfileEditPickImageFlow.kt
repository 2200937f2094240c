/*
 * Yields the pick-image intents of an upstream intent flow, discarding every other intent during
 * collection.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditPickImageFlow(private val upstream: Flow<Intent>): Flow<Intent.PickImageIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.PickImageIntent>) {
        // Matching intents reach the collector in the order the upstream emits them.
        upstream.collect(ProfileEditPickImageFlowCollector(collector))
    }
}
