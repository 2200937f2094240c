/*
 * Wraps an upstream intent flow so that each collection sends every upstream value through a fresh
 * ProfileEditIntentFlow12Collector before it reaches downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditIntentFlow12(
    private val upstream: Flow<Intent?>,
) : Flow<Intent?> {
    override suspend fun collect(downstream: FlowCollector<Intent?>) {
        upstream.collect(
            ProfileEditIntentFlow12Collector(downstream)
        )
    }
}
