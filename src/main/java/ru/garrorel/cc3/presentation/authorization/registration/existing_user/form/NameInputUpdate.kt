package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class NameInputUpdate(
    private val input: String,
    private val model: RegistrationFormViewModel
) : (State) -> State {
    override fun invoke(current: State): State {
        // Stores the typed name text and clears its error, then recomputes whether the confirm
        // button is enabled.
        return current.copy(
            nameState = current.nameState.copy(
                text = input,
                error = UiText.EMPTY
            )
        ).let { it.copy(isConfirmButtonEnable = model.checkFieldsValidation(it)) }
    }
}
