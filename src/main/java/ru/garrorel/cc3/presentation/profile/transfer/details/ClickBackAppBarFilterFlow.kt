package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ClickBackAppBarIntent values of the upstream.
public class ClickBackAppBarFilterFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    /**
     * Upstream errors and completion reach the collector unchanged, since only values are filtered
     * here.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ClickBackAppBarFilterCollector(collector))
    }
}
