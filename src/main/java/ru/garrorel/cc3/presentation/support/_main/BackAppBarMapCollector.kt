/*
 * Maps each back app bar click to the state-and-effects pair that viewModel.effect builds for
 * NavigateBackAction.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector

class BackAppBarMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: SupportViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        // The click value itself is not read.
        downstream.emit(
            viewModel.effect(NavigateBackAction)
        )
    }
}
