/*
 * Hides the email-taken dialog and leaves the cover state unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ResetEmailTaken : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(isDialogVisible = false)
    }
}
