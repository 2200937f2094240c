/*
 * Reducer that replaces only the receivers field, converting each domain receiver with the view
 * model's toObject; copy keeps the other fields.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal class ReceiversStateUpdate(
    private val receivers: List<GroupReceiver>,
    private val model: GroupReceiversEditViewModel,
): (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            receivers = receivers.map { with(model) { it.toObject() } }
        )
    }
}
