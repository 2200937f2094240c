/*
 * Lazy filter operator: each collect of the returned flow collects the upstream through
 * ClickBackAppBarIntentCollector, so only ClickBackAppBarIntent values reach the caller.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any>.clickBackAppBarIntentFlow(): Flow<Intent.ClickBackAppBarIntent> = object : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        this@clickBackAppBarIntentFlow.collect(ClickBackAppBarIntentCollector(collector))
    }
}
