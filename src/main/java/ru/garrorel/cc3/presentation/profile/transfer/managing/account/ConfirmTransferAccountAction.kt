/*
 * Turns the confirm click into a request. It takes the chosen month and the recipient list from
 * the view model's current state, builds a TransferAccount, and maps each emission of the use
 * case's flow to a state reset.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.base.entities.profile.TransferAccount
import ru.garrorel.cc3.domain.profile.transfer_account.AddTransferAccountUseCase
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class ConfirmTransferAccountAction(
    private val viewModel: TransferAccountViewModel,
    private val addTransferAccountUseCase: AddTransferAccountUseCase
) : suspend (Intent.ClickButtonConfirmIntent) -> Flow<Pair<StateModification, List<EffectsModification>>> {

    override suspend fun invoke(intent: Intent.ClickButtonConfirmIntent): Flow<Pair<StateModification, List<EffectsModification>>> {
        // State is read when invoke runs, before the flow is collected, so later edits are not
        // part of the request.
        val date: Int = viewModel.currentState.date.toInt()
        // Each recipient keeps only its id and points for the request; name and avatar are
        // dropped.
        val recipients = viewModel.currentState.recipients.map {
            TransferAccount.Recipient(
                id = it.id.toInt(),
                points = it.points.toFloat()
            )
        }
        val transferAccount = TransferAccount(
            month = date,
            recipients = recipients
        )

        // Each emission from the use case resets the screen state; loading and errors go through
        // indicateLoading with IndicateBonusLoadingBlock.
        return addTransferAccountUseCase(transferAccount)
            .map { viewModel.state(ResetState) }
            .indicateLoading(IndicateBonusLoadingBlock(viewModel))
    }
}
