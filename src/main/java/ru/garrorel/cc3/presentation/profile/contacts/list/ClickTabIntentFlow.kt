/*
 * Yields only tab-click intents from an upstream Intent flow, wrapping the given collector in
 * ClickTabIntentCollector each time collection starts.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTabIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickTabIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickTabIntent>) {
        upstream.collect(ClickTabIntentCollector(collector))
    }
}
