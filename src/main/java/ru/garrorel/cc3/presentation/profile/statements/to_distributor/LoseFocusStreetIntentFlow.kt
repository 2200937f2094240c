/*
 * Narrows an untyped upstream flow to LoseFocusStreetIntent values; each collect call re-collects
 * the upstream through a filtering LoseFocusStreetIntentCollector, and upstream exceptions pass
 * through.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusStreetIntentFlow(private val flow: Flow<Any?>) : Flow<Intent.LoseFocusStreetIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusStreetIntent>) {
        flow.collect(
            LoseFocusStreetIntentCollector<Any?>(collector)
        )
    }
}
