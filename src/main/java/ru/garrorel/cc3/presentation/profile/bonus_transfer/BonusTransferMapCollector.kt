/*
 * Builds the success state when a transfer finishes, reading the points from the current transfer
 * text rather than from the emitted value.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Turns each finished transfer into the success cover with the transferred points.
 */
class BonusTransferMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The text is read at emit time and must hold a whole number, because toInt throws
        // NumberFormatException otherwise.
        val points = viewModel.currentState.transferBonusText.toInt()
        // The points count is passed twice to the plural text.
        downstream.emit(
            viewModel.state(SuccessStateChange(UiText.Plurals(R.plurals.bonus_transfer_completed_body, points, points)))
        )
    }
}
