/*
 * Each collect call re-collects the upstream flow through a new FavoriteFixedIntentCollector, so
 * only favorite-click intents arrive.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFixedIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FavoriteFixedIntentCollector(collector))
    }
}
