package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

/**
 * Flips the policy flag read from the view model's current state, not from the passed state. It
 * then revalidates using the flipped copy, so the validity flag matches the checkbox.
 */
internal class UpdatePolicyCheckedAction(
    private val viewModel: RegistrationNewStep3ViewModel
) : (State) -> State {

    /**
     * Метод для получения нового состояния экрана
     * @param state Текущее состояние экрана
     * @return Новое состояние экрана
     */
    override operator fun invoke(state: State): State {

        /** Изменение поля чекбокса */
        val stateWithChangedCheckbox = state.copy(
            isPolicyChecked = !viewModel.currentState.isPolicyChecked
        )

        /** Проверка полей */
        return stateWithChangedCheckbox.copy(
            isNextButtonEnable = viewModel.checkFieldsValidation(stateWithChangedCheckbox)
        )
    }
}
