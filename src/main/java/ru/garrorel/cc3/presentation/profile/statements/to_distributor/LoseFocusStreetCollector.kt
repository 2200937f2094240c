package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusStreetCollector<T>(
    private val collector: FlowCollector<String>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast only checks the intent type; the text comes from the current state.
        val intent = value as Intent.LoseFocusStreetIntent
        // Emits the stored address text, the same String output ChangeTextStreetCollector produces
        // from typed text.
        val text = model.currentState.addressState.text
        collector.emit(text)
    }
}
