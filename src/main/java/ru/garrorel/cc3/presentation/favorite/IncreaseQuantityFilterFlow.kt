/*
 * Each collect wraps the given collector in a new IncreaseQuantityFilterCollector, so only
 * increase-quantity click intents from upstream reach it.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IncreaseQuantityFilterFlow(private val flow: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) = flow.collect(
        IncreaseQuantityFilterCollector(collector)
    )
}
