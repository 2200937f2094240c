package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

/**
 * Maps any state to the effect that leaves registration, ignoring the state.
 */
object NavigateOutOfRegistrationMapper : (State) -> Effect {
	override fun invoke(prevState: State): Effect {
		return Effect.NavigateOutOfRegistrationEffect
	}
}
