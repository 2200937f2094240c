/*
 * Turns an intent stream into a cold flow of texts, routing every upstream value through
 * ChangeTextCollector.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextFlow(
    private val upstream: Flow<Any>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ChangeTextCollector(collector))
    }
}
