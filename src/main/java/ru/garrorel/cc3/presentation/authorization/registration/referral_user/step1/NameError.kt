/*
 * Builds a reducer that sets the given error on the name field and leaves the name text and the
 * other fields unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class NameError(
	private val error: UiText.Resource,
) : (State) -> State {
	override fun invoke(currentState: State): State {
		return currentState
			.copy(
				nameState = currentState.nameState
					.copy(
						error = error
					)
			)
	}
}
