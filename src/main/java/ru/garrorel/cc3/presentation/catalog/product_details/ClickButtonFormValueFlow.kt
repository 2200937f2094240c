/*
 * Exposes the string values of form button click intents from an upstream flow, extracted through
 * ClickButtonFormValueCollector on each collection.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonFormValueFlow(
    private val upstream: Flow<Any>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ClickButtonFormValueCollector(collector))
    }

}
