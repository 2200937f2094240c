package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

internal class LoseFocusZipcodeCollector(
    private val downstream: FlowCollector<String>,
    private val viewModel: StatementToDistributorViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The cast only asserts the type and its payload is unused. Any other intent throws
        // ClassCastException.
        value as Intent.LoseFocusZipcodeIntent
        // Re-emits the zipcode currently held in state when the field loses focus.
        downstream.emit(viewModel.currentState.zipcodeState.text)
    }
}
