/*
 * Looks up the recipient for a member-id intent and maps it to state-and-effect pairs, then wraps
 * the result in handleUnauthorizedError and then indicateLoading, each given a helper built on the
 * model.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferRecipientUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class TransferRecipientFlowFunction(
    private val getTransferRecipientUseCase: GetTransferRecipientUseCase,
    private val model: TransferAddRecipientViewModel
) {
    /**
     * Text must parse as an Int, else toInt throws NumberFormatException.
     */
    suspend operator fun invoke(intent: Intent.ChangeTextMemberIdIntent) = getTransferRecipientUseCase(
        intent.text.toInt(), model._month
    ).let { TransferRecipientMapFlow(it, model) }.handleUnauthorizedError(RestartAppEffectSupplier(model)).indicateLoading(
        LoadingIndicatorHandler(model)
    )
}
