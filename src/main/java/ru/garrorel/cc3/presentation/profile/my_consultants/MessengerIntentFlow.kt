/*
 * Narrows an intent flow to messenger clicks, like filterIsInstance; each collection subscribes
 * upstream through a fresh MessengerIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessengerIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonMessengerIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonMessengerIntent>) {
        upstream.collect(MessengerIntentCollector(collector))
    }
}
