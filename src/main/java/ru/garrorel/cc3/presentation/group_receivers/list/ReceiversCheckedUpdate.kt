/*
 * Builds a state reducer for a checked-toggle intent: it recomputes every receiver's selected icon
 * against the model's selected id and sets the switch flag from the intent and the button flag
 * from enabled.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

internal class ReceiversCheckedUpdate(
    private val intent: Intent.ChangeCheckedEnableIntent,
    private val enabled: Boolean,
    private val model: GroupReceiversViewModel,
) : (State) -> State {

    override fun invoke(state: State): State =
        state.copy(
            receivers = state.receivers.map { receiverVo ->
                receiverVo.copy(
                    selectedIconRes = model.getSelectedIcon(
                        currentId = receiverVo.id,
                        selectedId = model._selectedReceiverId
                    )
                )
            },
            isSwitchEnabled = intent.isChecked,
            isButtonEnabled = enabled
        )
}
