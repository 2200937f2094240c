package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the pair that viewModel.state builds from CancelStateCleared, which hides and resets the
 * cancel sheet.
 */
internal suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.emitCancelStateReset(viewModel: OrderDetailsViewModel) {
    val pair = viewModel.state(CancelStateCleared)
    emit(pair)
}
