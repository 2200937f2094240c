/*
 * Reveals the inputs: sets the consultant flag, switches the cover, and recomputes Next from the
 * phone selection in the model's current state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

class ShowInputsStateUpdate(val model: RegistrationNewStep2ViewModel) : (State) -> State {
	override fun invoke(prevState: State): State {
		return prevState.copy(
			hasConsultant = true,
			isNextButtonEnable = model
				.isNextButtonEnabled(model.currentState.isPhoneSelected),
			coverState = State.CoverState.Inputs
		)
	}
}
