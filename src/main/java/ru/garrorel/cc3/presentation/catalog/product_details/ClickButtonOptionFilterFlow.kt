/*
 * Narrows an Intent flow to ClickButtonOptionIntent values. Every collect call re-collects the
 * upstream and passes each item through ClickButtonOptionFilterCollector for filtering.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonOptionFilterFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickButtonOptionIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonOptionIntent>) {
        upstream.collect(ClickButtonOptionFilterCollector(collector))
    }
}
