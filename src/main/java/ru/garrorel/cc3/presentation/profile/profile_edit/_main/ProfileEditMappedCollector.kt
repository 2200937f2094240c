package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each Unit from the upstream flow into one model.effect(ProfileEditViewModelSavedNavigateBack) pair.
 */
internal class ProfileEditMappedCollector(
        private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        private val model: ProfileEditViewModel
) : FlowCollector<Unit> {
    /**
     * The Unit value carries no data; only the fact that it was emitted matters.
     */
    override suspend fun emit(value: Unit) {
        collector.emit(model.effect(ProfileEditViewModelSavedNavigateBack))
    }
}
