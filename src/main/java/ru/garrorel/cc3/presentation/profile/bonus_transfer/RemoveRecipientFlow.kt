/*
 * Narrows an upstream intent flow to the remove-recipient button click intents, filtering each
 * value as it is emitted.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveRecipientFlow(private val upstream: Flow<Intent>) :
    Flow<Intent.ClickButtonRemoveRecipientIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonRemoveRecipientIntent>) {
        // Each collect call subscribes to upstream again, so intents emitted before collection
        // starts depend on how upstream behaves.
        upstream.collect(RemoveRecipientFilter(collector))
    }
}
