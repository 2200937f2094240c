/*
 * Lazy filter operator: each collect of the returned flow collects the upstream through
 * ClickItemCountryIntentCollector, so only ClickItemCountryIntent values reach the caller.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any>.clickItemCountryIntentFlow(): Flow<Intent.ClickItemCountryIntent> = object : Flow<Intent.ClickItemCountryIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemCountryIntent>) {
        this@clickItemCountryIntentFlow.collect(ClickItemCountryIntentCollector(collector))
    }
}
