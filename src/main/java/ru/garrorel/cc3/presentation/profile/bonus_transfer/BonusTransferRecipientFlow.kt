/*
 * Turns each Recipient from upstream into a state-reducer and effects pair. It collects upstream
 * through BonusTransferRecipientFlowCollector, which re-validates the entered bonus text against
 * the view model's current state.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Recipient

class BonusTransferRecipientFlow(
	private val upstream: Flow<Recipient>,
	private val viewModel: BonusTransferViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
	override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
		upstream.collect(BonusTransferRecipientFlowCollector(collector, viewModel))
	}
}
