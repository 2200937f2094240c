/*
 * Exposes only size dialog dismiss intents from an upstream intent flow by collecting it through a
 * filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditDismissSizeDialogFlow(private val upstream: Flow<Intent>): Flow<Intent.DismissDialogSizeIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogSizeIntent>) {
        // Other intent types are dropped rather than buffered.
        upstream.collect(ProfileEditDismissSizeDialogFlowCollector(collector))
    }
}
