/*
 * Reducer that recomputes only isButtonEnable from the fields of the state it receives.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

class ValidateFieldsState(private val model: PasswordRecoveryViewModel) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        isButtonEnable = model.checkFieldsValidation(state)
    )
}
