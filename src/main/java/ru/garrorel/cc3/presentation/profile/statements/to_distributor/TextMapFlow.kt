/*
 * Each collect wraps the collector in a TextMapCollector, so upstream must emit only
 * ChangeTextIinCodeIntent values.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextMapFlow(
    private val upstream: Flow<Any>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(TextMapCollector(collector))
    }
}
