package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ChangeTextSearchIntent values of the upstream.
public class ChangeTextSearchFilterFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    /**
     * Downstream sees only ChangeTextSearchIntent values. An upstream with none of them completes
     * with nothing emitted.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ChangeTextSearchFilterCollector(collector))
    }
}
