/*
 * Registers ToggleLoadingState for loading changes and ErrorStateAction for failures, so both
 * covers are driven through this view model's state results.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoading(private val model: BonusAccountViewModel) :
    (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ToggleLoadingState(model))
        indicateLoading.error(ErrorStateAction(model))
    }
}
