/*
 * Narrows an Intent flow to ClickActionShareIntent values. Each collect call starts a fresh
 * upstream collection, with ClickActionShareCollector doing the filtering.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickActionShareFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickActionShareIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickActionShareIntent>) {
        upstream.collect(ClickActionShareCollector(collector))
    }
}
