/*
 * Exposes the Telegram-active checkbox intents from an upstream flow, and each collect subscribes
 * to upstream and filters through a new ProfileEditIntentFlow16Collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditIntentFlow16(
    private val upstream: Flow<Intent?>,
) : Flow<Intent?> {
    override suspend fun collect(downstream: FlowCollector<Intent?>) {
        upstream.collect(
            ProfileEditIntentFlow16Collector(downstream)
        )
    }
}
