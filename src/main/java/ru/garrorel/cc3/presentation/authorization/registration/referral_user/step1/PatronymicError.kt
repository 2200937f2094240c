/*
 * Builds a reducer that sets the given error on the patronymic field and leaves its text and the
 * other fields unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class PatronymicError(
	private val error: UiText.Resource,
) : (State) -> State {
	override fun invoke(currentState: State): State {
		return currentState
			.copy(
				patronymicState = currentState.patronymicState
					.copy(
						error = error
					)
			)
	}
}
