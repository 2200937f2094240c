/*
 * Wraps an intent flow so that collecting it yields only accept-button clicks, filtering each
 * upstream value as it arrives.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickAcceptFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(ClickAcceptFilterCollector<Intent>(collector))
    }
}
