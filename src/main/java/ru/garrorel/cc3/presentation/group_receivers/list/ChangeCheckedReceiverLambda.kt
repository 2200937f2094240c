/*
 * Reducer run when a receiver is checked: every receiver gets its icon from the model for the
 * checked id, and the button is enabled.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

class ChangeCheckedReceiverLambda(
    private val model: GroupReceiversViewModel,
    private val intent: Intent.ChangeCheckedReceiverIntent
) : (State) -> State {
    override fun invoke(s: State): State {
        val receivers = s.receivers.map {
            it.copy(selectedIconRes = model.getSelectedIcon(it.id, intent.id))
        }
        return s.copy(
            receivers = receivers,
            isButtonEnabled = true
        )
    }
}
