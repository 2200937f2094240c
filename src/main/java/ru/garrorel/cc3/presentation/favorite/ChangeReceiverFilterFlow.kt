/*
 * Each collect wraps the given collector in a new ChangeReceiverFilterCollector, so only
 * change-receiver click intents from upstream reach it.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeReceiverFilterFlow(private val flow: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) = flow.collect(
        ChangeReceiverFilterCollector(collector)
    )
}
