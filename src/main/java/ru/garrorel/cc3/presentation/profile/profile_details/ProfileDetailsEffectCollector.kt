/*
 * Maps every upstream value to a NavigateToProfileEditEffect pair obtained from viewModel.effect
 * and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

class ProfileDetailsEffectCollector<T> constructor(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ProfileDetailsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only checks the type: null passes, and any other type throws
        // ClassCastException.
        value as Intent.ClickBlockProfileInfoIntent?

        val (state, effect) = viewModel.effect { Effect.NavigateToProfileEditEffect }

        downstream.emit(state to effect)
    }

}
