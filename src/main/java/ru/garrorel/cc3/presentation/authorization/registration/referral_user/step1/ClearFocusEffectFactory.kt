/*
 * Maps any state to the single ClearFocusEffect and ignores the state it receives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ClearFocusEffectFactory : (State) -> Effect {
	override fun invoke(currentState: State): Effect {
		return Effect.ClearFocusEffect
	}
}
