/*
 * Rebuilds the receivers shown from the given list via model.toObject and sets the switch from the
 * selection.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

/**
 * Shows the loaded receivers; the switch is on while a receiver is stored as selected.
 */
internal class ReceiversStateUpdate(
    private val receivers: List<*>,
    private val selectedReceiver: GroupReceiver?,
    private val model: GroupReceiversViewModel,
) : (State) -> State {
    /**
     * Every element must be a GroupReceiver, or the cast throws.
     */
    override fun invoke(state: State): State =
        state.copy(
            receivers = receivers.map { model.toObject(it as GroupReceiver) },
            isSwitchEnabled = selectedReceiver != null
        )
}
