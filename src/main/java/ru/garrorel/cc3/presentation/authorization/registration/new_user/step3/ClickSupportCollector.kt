/*
 * Maps each support click to the support navigation effect and sends it downstream as one pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickSupportCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here.
        value as Intent.ClickButtonSupportIntent
        downstream.emit(viewModel.effect(NavigateToSupportAction))
    }
}
