/*
 * Yields only remove-avatar button clicks from an upstream intent flow; each upstream emit waits
 * until the downstream collector has handled that click.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditRemoveAvatarFlow(private val upstream: Flow<Intent>): Flow<Intent.ClickButtonRemoveAvatarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonRemoveAvatarIntent>) {
        upstream.collect(ProfileEditRemoveAvatarFlowCollector(collector))
    }

}
