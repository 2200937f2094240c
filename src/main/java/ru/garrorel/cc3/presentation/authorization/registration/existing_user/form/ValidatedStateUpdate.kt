/*
 * Recomputes only the confirm button flag from the given state, leaving the fields and their
 * errors untouched.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal class ValidatedStateUpdate(private val model: RegistrationFormViewModel) : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(
            isConfirmButtonEnable = model.checkFieldsValidation(current)
        )
    }
}
