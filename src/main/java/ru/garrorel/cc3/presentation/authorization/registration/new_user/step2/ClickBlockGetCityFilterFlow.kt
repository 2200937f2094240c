/*
 * Exposes only the ClickBlockGetCityIntent values of an Intent flow, filtered by
 * ClickBlockGetCityFilterCollector on each collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockGetCityFilterFlow(private val source: Flow<Intent>) : Flow<Intent.ClickBlockGetCityIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBlockGetCityIntent>) {
        // Completes when source completes, and exceptions from source or downstream propagate out
        // of this call.
        source.collect(ClickBlockGetCityFilterCollector(collector))
    }
}
