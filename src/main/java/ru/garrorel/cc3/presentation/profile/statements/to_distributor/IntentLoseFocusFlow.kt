/*
 * Narrows an untyped flow to zipcode lose-focus intents by collecting upstream through an
 * IntentLoseFocusCollector on each collect.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentLoseFocusFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(IntentLoseFocusCollector(collector))
    }
}
