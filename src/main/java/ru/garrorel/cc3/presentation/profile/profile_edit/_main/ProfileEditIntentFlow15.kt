/*
 * Each collection of this flow collects upstream once more, passing values through
 * ProfileEditIntentFlow15Collector so downstream sees only Viber text changes.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditIntentFlow15(
    private val upstream: Flow<Intent?>,
) : Flow<Intent?> {
    override suspend fun collect(downstream: FlowCollector<Intent?>) {
        upstream.collect(
            ProfileEditIntentFlow15Collector(downstream)
        )
    }
}
