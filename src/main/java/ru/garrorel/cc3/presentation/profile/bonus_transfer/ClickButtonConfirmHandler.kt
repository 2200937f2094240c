package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.profile.bonus_transfer.AddBonusTransferUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ClickButtonConfirmHandler(
    private val addBonusTransferUseCase: AddBonusTransferUseCase,
    private val viewModel: BonusTransferViewModel,
) {

    suspend operator fun invoke(
        intent: Intent.ClickButtonConfirmIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The toInt() calls run before the flow exists, so a non-numeric or overflowing amount
        // throws from invoke and indicateLoading never sees it.
        return addBonusTransferUseCase(
            recipientId = viewModel.currentState.recipient.id.toInt(),
            transferAmount = viewModel.currentState.transferBonusText.toInt(),
            transferId = viewModel.currentState.selectedCurrency
        ).map {
            // The success message is built before the state reducer so the reducer only captures the text
            val successText = UiText.Plurals(
                id = R.plurals.transfer_account_completed_body,
                formatArg = viewModel.currentState.transferBonusText.toInt(),
                quantity = viewModel.currentState.transferBonusText.toInt()
            )
            viewModel.state { copy(successText = successText) }
        }.handleUnauthorizedError { viewModel.onUnauthorized() }
            .indicateLoading {
                toggle { isLoading -> viewModel.state { copy(isLoading = isLoading) } }
                // An error only clears the loading flag.
                error { viewModel.state { copy(isLoading = false) } }
            }
    }
}
