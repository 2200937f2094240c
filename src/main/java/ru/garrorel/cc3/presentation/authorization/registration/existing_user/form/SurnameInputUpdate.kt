/*
 * Stores the typed surname text and clears its error, then derives the confirm button flag from
 * the updated state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SurnameInputUpdate(
    private val input: String,
    private val model: RegistrationFormViewModel
) : (State) -> State {
    override fun invoke(current: State): State {
        val updated = current.copy(
            surnameState = current.surnameState.copy(
                text = input,
                error = UiText.EMPTY
            )
        )
        // Validation must see updated rather than current, so the new surname is part of the
        // check; passing current would judge the old text.
        return updated.copy(
            isConfirmButtonEnable = model.checkFieldsValidation(updated)
        )
    }
}
