/*
 * Maps each profile value from upstream into a state-or-effect pair and emits exactly one pair per
 * value.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ProfileStateMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProfileEditViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null passes this nullable cast, while any non-Profile value throws ClassCastException.
        val profile: Profile? = value as Profile?

        val pair: Pair<(State) -> State, List<(State) -> Effect>> = if (profile == null) {
            viewModel.effect(RestartAppEffectProvider)
        } else {
            viewModel.state(
                ProfileEditViewModelSetProfileState(
                    viewModel,
                    profile
                )
            )
        }

        collector.emit(pair)
    }

}
