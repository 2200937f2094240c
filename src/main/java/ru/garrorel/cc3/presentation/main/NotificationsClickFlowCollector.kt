/*
 * Answers each notifications click with the pair from viewModel.effect, passing
 * NavigateToNotificationsTransform.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class NotificationsClickFlowCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MainViewModel
) : FlowCollector<Intent.ClickButtonNotificationsIntent> {

    override suspend fun emit(value: Intent.ClickButtonNotificationsIntent) {
        // The click value is ignored, and this suspends until downstream accepts the pair.
        collector.emit(viewModel.effect(NavigateToNotificationsTransform))
    }
}
