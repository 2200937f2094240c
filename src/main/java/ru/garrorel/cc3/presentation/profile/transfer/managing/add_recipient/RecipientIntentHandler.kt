/*
 * Turns one member-id intent into a flow of state and effect updates. The flow merges an immediate
 * text update with a recipient lookup that runs only for input passing ExactLengthFilterFlow.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase

internal class RecipientIntentHandler(
    private val model: TransferAddRecipientViewModel,
    private val getTransferRecipientUseCase: GetTransferRecipientUseCase,
) {
    // Updates the entered member id and, in parallel, looks up the matching recipient
    suspend operator fun invoke(intent: Intent.ChangeTextMemberIdIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // merge collects both branches concurrently, so the order of the text update and the
        // lookup results is not fixed. Each branch wraps its own flowOf(intent), and nothing runs
        // until the returned flow is collected.
        return merge(
            UpdateTextFlow(
                ChangeTextMemberIdFilter(flowOf(intent)),
                model
            ),
            ExactLengthFilterFlow(ChangeTextMemberIdFilter(flowOf(intent))).flatMapConcat {
                // flatMapConcat fully collects each lookup flow before taking the next filtered
                // item.
                TransferRecipientFlowFunction(getTransferRecipientUseCase, model).invoke(it)
            }
        )
    }
}
