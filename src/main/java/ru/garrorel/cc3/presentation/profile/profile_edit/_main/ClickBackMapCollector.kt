/*
 * Replaces each back-button intent with the view model's navigate-back effect pair and emits it
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ClickBackMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast only checks the type, and a different value throws here before anything is
        // emitted.
        val intent: Intent.ClickBackAppBarIntent = value as Intent.ClickBackAppBarIntent
        collector.emit(viewModel.effect(ProfileEditViewModelNavigateBack))
    }

}
