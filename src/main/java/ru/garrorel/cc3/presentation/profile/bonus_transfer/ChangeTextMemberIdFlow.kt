/*
 * Turns an upstream flow of all intents into a flow carrying only member-ID text-change intents,
 * filtered inline.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextMemberIdFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ChangeTextMemberIdIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextMemberIdIntent>) {
        // Upstream is collected again for each collector, and matching values are emitted in the
        // upstream's own context.
        upstream.collect(ChangeTextMemberIdFilter(collector))
    }
}
