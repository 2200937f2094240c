/*
 * Turns a toggle of the enable checkbox into a flow of reducer and effect pairs. Checking emits a
 * single true without calling the use case, while unchecking clears the selected receiver by
 * passing null.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.garrorel.cc3.domain.group_receivers.SetSelectedGroupReceiverUseCase

class ChangeCheckedEnableLambda(
    private val setSelectedGroupReceiverUseCase: SetSelectedGroupReceiverUseCase,
    private val model: GroupReceiversViewModel
) {
    suspend operator fun invoke(intent: Intent.ChangeCheckedEnableIntent): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        val flow = if (intent.isChecked) {
            flowOf(true)
        } else {
            ReceiversBooleanMapFlow(
                setSelectedGroupReceiverUseCase(null)
            )
        }
        // Both branches go through the same collector, keyed on this intent.
        return ChangeCheckedEnableFlow(flow, model, intent)
    }
}
