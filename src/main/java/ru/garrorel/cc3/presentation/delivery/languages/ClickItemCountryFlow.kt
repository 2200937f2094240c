/*
 * Exposes a Flow<Any?> as a typed flow of country item click intents by collecting the source
 * through ClickItemCountryCollector on each collect call.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemCountryFlow(private val flow: Flow<Any?>): Flow<Intent.ClickItemCountryIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemCountryIntent>) {
        flow.collect(ClickItemCountryCollector<Intent.ClickItemCountryIntent>(collector))
    }
}
