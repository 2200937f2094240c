/*
 * Wraps an intent flow so that collecting it yields only language-item clicks, filtering each
 * upstream value as it arrives.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickLanguageFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(ClickLanguageFilterCollector<Intent>(collector))
    }
}
