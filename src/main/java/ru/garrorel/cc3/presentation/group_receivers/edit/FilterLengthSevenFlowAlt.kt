/*
 * Behaves like FilterLengthSevenFlow: the same collector drops each value whose length differs
 * from CORAL_ID_LENGTH.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterLengthSevenFlowAlt(
    private val source: Flow<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FilterLengthSevenCollector(collector))
    }
}
