/*
 * Shows the email-taken dialog and sets the cover to null, which removes any loading overlay.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToEmailTakenState : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(isDialogVisible = true, coverState = null)
    }
}
