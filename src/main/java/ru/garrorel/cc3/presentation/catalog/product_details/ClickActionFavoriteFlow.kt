/*
 * Narrows an Intent flow to ClickActionAddToFavoriteIntent values. Every collect call re-collects
 * the upstream and filters it through ClickActionFavoriteCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickActionFavoriteFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickActionAddToFavoriteIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickActionAddToFavoriteIntent>) {
        upstream.collect(ClickActionFavoriteCollector(collector))
    }
}
