/*
 * Turns an email text-change intent into a ChangeEmailReducer step through the view model and
 * forwards the resulting state-update and effect pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value type throws ClassCastException here.
        val intent = value as Intent.ChangeTextEmailIntent
        val state = model.state(
            ChangeEmailReducer(
                viewModel = model,
                intent = intent
            )
        )
        collector.emit(state)
    }
}
