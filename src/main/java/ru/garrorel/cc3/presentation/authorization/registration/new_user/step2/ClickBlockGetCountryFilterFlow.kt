/*
 * Exposes only the ClickBlockGetCountryIntent values of an Intent flow, filtered by
 * ClickBlockGetCountryFilterCollector on each collection.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBlockGetCountryFilterFlow(private val source: Flow<Intent>) : Flow<Intent.ClickBlockGetCountryIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBlockGetCountryIntent>) {
        // Runs in the caller's coroutine context, since no dispatcher change happens here.
        source.collect(ClickBlockGetCountryFilterCollector(collector))
    }
}
