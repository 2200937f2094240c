/*
 * Wraps an upstream flow so that each collection is filtered through AppBarSearchIntentCollector,
 * which yields only app bar search click intents.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppBarSearchIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(AppBarSearchIntentCollector(collector))
    }

}
