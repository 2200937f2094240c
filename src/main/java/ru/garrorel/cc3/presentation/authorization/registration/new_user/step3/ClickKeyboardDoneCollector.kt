/*
 * Maps each keyboard-done intent to the pair the view model builds from ClearFocusReducer and
 * emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickKeyboardDoneCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast rejects any other intent subtype with ClassCastException.
        val it = value as Intent.ClickKeyboardDoneIntent
        val effects = viewModel.effect(ClearFocusReducer)
        collector.emit(effects)
    }
}
