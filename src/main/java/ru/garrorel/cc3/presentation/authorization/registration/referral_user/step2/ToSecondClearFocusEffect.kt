/*
 * Returns the same ClearFocusEffect as ToClearFocusEffect, through a separate object.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToSecondClearFocusEffect : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.ClearFocusEffect
    }
}
