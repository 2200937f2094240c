/*
 * Fills a snapshot builder for a fetched receivers list. It first registers a reducer that writes
 * the converted receivers into state, then a producer that emits the send-result effect.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.presentation.base.arch.MviViewModel

internal class UpdateFlowSnapshotAction(
    private val receivers: List<GroupReceiver>,
    private val model: GroupReceiversEditViewModel,
): (MviViewModel.SnapshotBuilder<State, Effect>) -> Unit {
    override fun invoke(flow: MviViewModel.SnapshotBuilder<State, Effect>) {
        flow.state(
            ReceiversStateUpdate(
                receivers = receivers,
                model = model
            )
        )
        flow.effect(SendResultEffectAction)
    }
}
