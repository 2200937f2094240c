/*
 * Stores newly typed name text, clears any earlier name error, and then recomputes whether Next is
 * enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class NameChangedReducer(
    private val text: String,
    private val model: RegistrationNewStep1ViewModel
) : (State) -> State {

    override fun invoke(prevState: State): State {
        val state = prevState.copy(
            nameState = prevState.nameState.copy(
                text = text,
                error = UiText.EMPTY))
        // Validation reads the updated copy, so the new name is already counted.
        return state.copy(isNextButtonEnable = model.checkFieldsValidation(state))
    }
}
