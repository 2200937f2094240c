/*
 * Turns every app-bar search click into the state-transform and effect-list pair that
 * viewModel.effect builds for ToSearchEffect.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class MapCollector1(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: FavoriteViewModel
) :
    FlowCollector<Intent.ClickAppBarSearchIntent> {
    /**
     * The intent's own contents are unused, so every search click gives the same effect.
     */
    override suspend fun emit(value: Intent.ClickAppBarSearchIntent) {
        val value2 = viewModel.effect(ToSearchEffect)
        collector.emit(value2)
    }
}
