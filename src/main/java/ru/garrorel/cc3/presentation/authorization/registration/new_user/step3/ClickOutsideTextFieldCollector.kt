/*
 * Maps each click-outside intent to the pair the view model builds from ClearFocusOtherReducer and
 * forwards that pair to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickOutsideTextFieldCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent subtype makes this cast throw ClassCastException.
        val it = value as Intent.ClickOutsideTextFieldIntent
        val effects = viewModel.effect(ClearFocusOtherReducer)
        collector.emit(effects)
    }
}
