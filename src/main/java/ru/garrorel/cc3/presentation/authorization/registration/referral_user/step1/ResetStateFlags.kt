package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

/**
 * Only isDialogVisible is cleared, which closes the consultant sheet; every other field passes through unchanged.
 */
internal object ResetStateFlags : (State) -> State {
	override fun invoke(currentState: State): State {
		return currentState
			.copy(
				isDialogVisible = false
			)
	}
}
