/*
 * Narrows an untyped upstream flow to ChangeTextStreetIntent values: each collect call collects
 * the upstream anew through a filtering ChangeTextStreetIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextStreetIntentFlow(private val flow: Flow<Any?>) : Flow<Intent.ChangeTextStreetIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextStreetIntent>) {
        flow.collect(
            ChangeTextStreetIntentCollector<Any?>(collector)
        )
    }
}
