/*
 * Filters an intent flow down to member-id texts no longer than the maximum length, using
 * ShortTextFilterCollector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortTextFilterFlow(
    private val upstream: Flow<Intent.ChangeTextMemberIdIntent>
): Flow<Intent.ChangeTextMemberIdIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextMemberIdIntent>) {
        // Each collect call collects upstream anew.
        upstream.collect(ShortTextFilterCollector(collector))
    }
}
