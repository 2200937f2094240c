/*
 * Filters the upstream flow down to product favorite button clicks by wrapping the collector in
 * ProductFavoriteIntentCollector on every collect call.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFavoriteIntentFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ProductFavoriteIntentCollector(collector))
    }

}
