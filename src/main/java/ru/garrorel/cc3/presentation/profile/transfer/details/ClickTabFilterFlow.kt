package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the ClickTabIntent values of the upstream.
public class ClickTabFilterFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    /**
     * The declared type is Any?, yet every value that reaches the collector is a ClickTabIntent.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ClickTabFilterCollector(collector))
    }
}
