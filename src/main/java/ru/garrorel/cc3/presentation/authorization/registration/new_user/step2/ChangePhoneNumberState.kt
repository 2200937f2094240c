/*
 * Records whether the phone option is selected and recomputes the Next button's enabled flag to
 * match that choice.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

internal class ChangePhoneNumberState(
    private val intent: Intent.ChangeCheckedPhoneNumberIntent,
    private val model: RegistrationNewStep2ViewModel
) : (State) -> State {
    /**
     * Enablement is asked of the model for the intent's isPhone value, not read from the old
     * state.
     */
    override fun invoke(state: State) = state.copy(
        isNextButtonEnable = model.isNextButtonEnabled(isPhone = intent.isPhone),
        isPhoneSelected = intent.isPhone
    )
}
