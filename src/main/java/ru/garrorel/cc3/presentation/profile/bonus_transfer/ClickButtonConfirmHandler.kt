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
            id = viewModel.currentState.recipient.id.toInt(),
            points = viewModel.currentState.transferBonusText.toInt(),
            currency = viewModel.currentState.selectedCurrency
        ).map {
            // The success message is built before the state reducer so the reducer only captures the text
            val successText = UiText.Plurals(
                R.plurals.bonus_transfer_completed_body,
                viewModel.currentState.transferBonusText.toInt(),
                viewModel.currentState.transferBonusText.toInt()
            )
            viewModel.state(SuccessStateChange(successText))
        }.handleUnauthorizedError(RestartAppEffectProvider(viewModel))
            .indicateLoading {
                // The success or error cover replaces the loading cover, so there is no content
                // step that would clear it.
                loading { viewModel.state(LoadingStateChange(true)) }
                error(ErrorHandler(viewModel))
            }
    }
}
