/*
 * Applies a confirmed date: shows it formatted in the birthday field, clears its error, hides the
 * dialog and stores the raw value, then rechecks the Next button.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.presentation.base.utils.UiText

class SetBirthdayDate(
	private val intent: Intent.ConfirmDialogDateIntent,
	private val viewModel: RegistrationReferralStep1ViewModel,
) : (State) -> State {
	override fun invoke(currentState: State): State {
		// Only the displayed text is formatted; dateDialogState.millis keeps the raw intent value,
		// which is later sent as the birthday.
		val date = intent.date.toLocalDate().format(RegistrationReferralStep1ViewModel.dateFormatter)
		return currentState
			.copy(
				birthdayState = currentState.birthdayState
					.copy(
						text = date,
						error = UiText.EMPTY
					),
				dateDialogState = currentState.dateDialogState
					.copy(
						isVisible = false,
						millis = intent.date
					)
			)
			.let {
				it.copy(isNextButtonEnable = viewModel.checkFieldsValidation(it))
			}
	}
}
