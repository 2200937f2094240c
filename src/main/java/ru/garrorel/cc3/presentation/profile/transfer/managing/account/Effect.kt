/*
 * Closed set of screen effects: open recipient adding with available points and a date, go back,
 * or restart the app.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

sealed class Effect {

    data class NavigateToTransferAddRecipientEffect(
        val availablePoints: Int,
        val date: String,
    ) : Effect()

    data object NavigateBackEffect : Effect()

    data object RestartAppEffect : Effect()
}
