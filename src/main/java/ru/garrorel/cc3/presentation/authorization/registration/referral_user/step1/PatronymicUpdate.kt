/*
 * Replaces the patronymic text, clears its error, and then rechecks whether the Next button is
 * enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class PatronymicUpdate(
	private val text: String,
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (State) -> State {
	override fun invoke(currentState: State): State {
		return currentState
			.copy(
				patronymicState = currentState.patronymicState
					.copy(
						text = text,
						error = UiText.EMPTY
					)
			)
			.let {
				// Validation runs on the already updated state, so the new patronymic counts
				// toward enabling Next.
				it.copy(isNextButtonEnable = viewModel.checkFieldsValidation(it))
			}
	}
}
