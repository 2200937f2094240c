package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Recipient

/**
 * Each upstream recipient yields exactly one emitted pair, built by passing RecipientLoadedState
 * through model.state.
 */
class TransferRecipientMapCollector(private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, private val model: TransferAddRecipientViewModel):
    FlowCollector<Recipient> {
    override suspend fun emit(value: Recipient) {
        collector.emit(model.state(RecipientLoadedState(model, value)))
    }
}
