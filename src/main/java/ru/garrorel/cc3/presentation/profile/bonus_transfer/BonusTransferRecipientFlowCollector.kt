package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Recipient

class BonusTransferRecipientFlowCollector<T>(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val viewModel: BonusTransferViewModel,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Each emitted value must be a Recipient; any other type throws ClassCastException here.
		val recipient = value as Recipient
		// Re-validate the entered bonus amount now that a recipient is known
		val updatedInputState: State =
			viewModel.validateTransferBonusInput(viewModel.currentState.transferBonusText, true)
		downstream.emit(
			// Only the re-validated error and button fields and the recipient fields change.
			viewModel.state(RecipientStateUpdate(viewModel, recipient, updatedInputState))
		)
	}
}
