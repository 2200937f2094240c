/*
 * Filters an intent flow down to member-id texts of exactly the maximum length.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExactLengthFilterFlow(
    private val upstream: Flow<Intent.ChangeTextMemberIdIntent>
): Flow<Intent.ChangeTextMemberIdIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextMemberIdIntent>) {
        // Each collect call collects upstream anew through a fresh filtering collector.
        upstream.collect(ExactLengthFilterCollector(collector))
    }
}
