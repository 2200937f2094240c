/*
 * Turns each FAQ dialog dismiss intent into a state reducer, wrapped by the view model, that hides
 * the dialog, and forwards that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogFaqCollector<T : Intent>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only this intent type is expected from the upstream flow
        value as Intent.DismissDialogFaqIntent
        // The reducer copies the current state and changes only isFaqDialogVisible. Applying it
        // twice still leaves false, so duplicate dismiss intents do no harm.
        val pair = model.state { copy(isFaqDialogVisible = false) }
        collector.emit(pair)
    }
}
