/*
 * Turns a loading flag into a state reducer: true sets the cover to Loading, and false clears it
 * to null.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

class CoverLoadingState(
	private val loading: Boolean,
) : (State) -> State {
	override fun invoke(currentState: State): State {
		return currentState
			.copy(
				coverState = if (loading) State.CoverState.Loading else null
			)
	}
}
