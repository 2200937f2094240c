/*
 * Each collect wraps the given collector in a new DecreaseQuantityFilterCollector, so only
 * decrease-quantity click intents from upstream reach it.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecreaseQuantityFilterFlow(private val flow: Flow<Intent>) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) = flow.collect(
        DecreaseQuantityFilterCollector(collector)
    )
}
