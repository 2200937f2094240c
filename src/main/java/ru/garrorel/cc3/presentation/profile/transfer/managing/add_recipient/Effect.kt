/*
 * Lists the one-shot effects of the add-recipient view model: restarting the app, going back, or
 * sending an OutputResult.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

sealed class Effect {
    data object RestartAppEffect : Effect()
    data object NavigateBackEffect : Effect()
    data class SendResultEffect(val result: TransferAddRecipientViewModel.OutputResult) : Effect()
}
