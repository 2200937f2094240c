/*
 * Passes each upstream value, cast to a surname-change intent, downstream as the state-reducer and
 * effects pair returned by the view model's state call.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class MappedStateCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value of any other type throws ClassCastException here.
        val intent = value as Intent.ChangeTextSurnameIntent
        collector.emit(viewModel.state(ProfileEditViewModelChangeSurnameState(viewModel, intent)))
    }

}
