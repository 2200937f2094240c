/*
 * Turns an Intent flow into a flow of ClickButtonNewsShowAllIntent, using
 * ClickNewsShowAllCollector as the filter.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickNewsShowAllFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonNewsShowAllIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickButtonNewsShowAllIntent>
    ) {
        // Every collect call wraps the given collector afresh and runs a separate upstream
        // collection until it completes.
        upstream.collect(
            collector = ClickNewsShowAllCollector(
                downstream = collector,
            ),
        )
    }
}
