package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object EmailDuplicateErrorReset : (State) -> State {
	override fun invoke(currentState: State): State {
		// Keeps the typed email text; only the duplicate error is set.
		return currentState
			.copy(
				emailState = currentState.emailState.copy(
					error = UiText(R.string.registration_step1_error_email_duplicate)
				)
			)
	}
}
