/*
 * Flow that narrows its upstream to back-error click intents; each collect call re-collects the
 * upstream through a new ClickBackErrorFilterCollector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackErrorFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ClickBackErrorFilterCollector(collector))
    }
}
