package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

class FilterLengthSevenCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {

    // Passes on only values that are exactly seven characters long.
    override suspend fun emit(value: String) {
        // Length counts UTF-16 code units, so a surrogate pair counts as two; empty strings are
        // dropped.
        if (value.length == GroupReceiversEditViewModel.CORAL_ID_LENGTH) {
            collector.emit(value)
        }
    }
}
