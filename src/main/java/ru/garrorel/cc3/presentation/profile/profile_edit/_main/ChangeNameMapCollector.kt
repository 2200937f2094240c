/*
 * Maps each name-change intent from upstream into the view model's state pair and passes it
 * downstream, in arrival order.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ChangeNameMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value makes this cast throw, so the upstream must pass only name-change
        // intents.
        val intent: Intent.ChangeTextNameIntent = value as Intent.ChangeTextNameIntent
        collector.emit(viewModel.state(ProfileEditViewModelChangeNameState(viewModel, intent)))
    }

}
