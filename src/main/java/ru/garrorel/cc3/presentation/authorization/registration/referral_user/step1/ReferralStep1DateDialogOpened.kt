/*
 * Marks the date dialog visible, leaving its selected millis and all other state unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ReferralStep1DateDialogOpened : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        dateDialogState = oldState.dateDialogState.copy(isVisible = true)
    )
}
