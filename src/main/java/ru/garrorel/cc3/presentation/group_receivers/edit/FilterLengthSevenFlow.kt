/*
 * Wraps a string flow, passing on only values whose length equals CORAL_ID_LENGTH and dropping the
 * rest.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterLengthSevenFlow(
    private val source: Flow<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FilterLengthSevenCollector(collector))
    }
}
