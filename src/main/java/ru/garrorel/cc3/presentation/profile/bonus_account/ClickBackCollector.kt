/*
 * Turns each app-bar back-click intent into one pair for the downstream collector, built by the
 * view model's effect helper from a lambda that always yields the navigate-back effect.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusAccountViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        collector.emit(
            viewModel.effect {
                Effect.NavigateBackEffect
            }
        )
    }
}
