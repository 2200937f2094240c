/*
 * Builds the add-recipient navigation effect, passing along the state's available bonuses and
 * selected date.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal object NavigateToAddRecipient : EffectsModification {
    override fun invoke(old: State): Effect = Effect.NavigateToTransferAddRecipientEffect(
        availablePoints = old.availableBonuses,
        date = old.date
    )
}
