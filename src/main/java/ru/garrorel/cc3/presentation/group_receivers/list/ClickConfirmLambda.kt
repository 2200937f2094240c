package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.group_receivers.SetSelectedGroupReceiverUseCase

class ClickConfirmLambda(
    private val model: GroupReceiversViewModel,
    private val setSelectedGroupReceiverUseCase: SetSelectedGroupReceiverUseCase
) {
    suspend operator fun invoke(intent: Intent.ClickButtonConfirmIntent): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        // null when nothing is selected or the selected id is no longer in the list
        val receiver = model._receivers.find { it.id == model._selectedReceiverId }
        // The use case runs even when receiver is null. Its flow is not collected until the
        // ConfirmFlow is collected.
        val flow = setSelectedGroupReceiverUseCase(receiver)
        return ConfirmFlow(flow, model)
    }
}
