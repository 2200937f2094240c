/*
 * Flow of help-button click intents only: every collect call re-collects the upstream through a
 * fresh ClickHelpFilterCollector wrapping the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickHelpFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            ClickHelpFilterCollector(
                collector
            )
        )
    }
}
