/*
 * Shows a found receiver in the state: converts it with the view model's toObject extension and
 * enables the button in the same copy.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal class SetReceiverStateReducer(
    private val model: GroupReceiversEditViewModel,
    private val receiver: GroupReceiver
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        foundReceiver = with(model) { receiver.toObject() },
        isButtonEnabled = true
    )

}
