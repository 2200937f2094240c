/*
 * Copies the state with isDialogVisible set to false, closing the email-taken dialog.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

internal object ResetEmailTakenAction : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            isDialogVisible = false
        )
    }
}
