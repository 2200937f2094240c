/*
 * Adapts a Recipient flow into state-and-effect pairs for the model; collecting it collects
 * upstream through TransferRecipientMapCollector, so order and one-to-one counts follow upstream.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Recipient

class TransferRecipientMapFlow(
    private val upstream: Flow<Recipient>,
    private val model: TransferAddRecipientViewModel
): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(TransferRecipientMapCollector(collector, model))
    }
}
