/*
 * Item-click view of the intent stream: each collect collects upstream through a ClickItemFilter
 * around the given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickItemIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickItemIntent>) = upstream.collect(
        collector = ClickItemFilter<Intent>(downstream = collector),
    )
}
