/*
 * Maps each back-click intent to the pair that viewModel.effect builds for NavigateBackAction and
 * emits it downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarMapper(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast requires the upstream to carry only ClickBackAppBarIntent values; any other
        // value throws ClassCastException before anything is emitted.
        val action = value as Intent.ClickBackAppBarIntent
        downstream.emit(viewModel.effect(NavigateBackAction))
    }
}
