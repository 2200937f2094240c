/*
 * Replaces the name text, clears its error, and then rechecks whether the Next button is enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class NameUpdate(
	private val text: String,
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (State) -> State {
	override fun invoke(currentState: State): State {
		return currentState
			.copy(
				nameState = currentState.nameState
					.copy(
						text = text,
						error = UiText.EMPTY
					)
			)
			.let {
				// Validation runs on the already updated state, so the new name counts toward
				// enabling Next.
				it.copy(isNextButtonEnable = viewModel.checkFieldsValidation(it))
			}
	}
}
