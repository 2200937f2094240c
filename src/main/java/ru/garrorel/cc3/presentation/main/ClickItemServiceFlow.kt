/*
 * Narrows an Intent flow to ClickItemServiceIntent values by wrapping each collector in a
 * ClickItemServiceCollector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemServiceFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickItemServiceIntent> {
    override suspend fun collect(
        collector: FlowCollector<Intent.ClickItemServiceIntent>
    ) {
        // Each collect call starts its own upstream collection and suspends until that upstream
        // finishes.
        upstream.collect(
            collector = ClickItemServiceCollector(
                downstream = collector,
            ),
        )
    }
}
