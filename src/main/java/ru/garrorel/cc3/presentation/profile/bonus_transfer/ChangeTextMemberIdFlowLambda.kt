/*
 * Turns a member ID text change into a stream of state-and-effects pairs by merging two branches
 * fed by the same intent. One branch stores the typed text. The other passes through the full-ID
 * flow and looks up the recipient with the use case.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import ru.garrorel.cc3.domain.profile.bonus_transfer.GetBonusRecipientUseCase

internal class ChangeTextMemberIdFlowLambda(
    private val model: BonusTransferViewModel,
    private val getBonusRecipientUseCase: GetBonusRecipientUseCase,
) : suspend (Intent.ChangeTextMemberIdIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun invoke(intent: Intent.ChangeTextMemberIdIntent) = merge(
        UpdateTextMapFlow(
            source = BonusTransferShortIdFlow(flowOf(intent)),
            model = model,
        ),
        BonusTransferFullIdFlow(flowOf(intent)).flatMapConcat(
            BonusTransferRecipientLookup(
                getBonusRecipientUseCase = getBonusRecipientUseCase,
                viewModel = model,
            )::invoke
        ),
    )
}
