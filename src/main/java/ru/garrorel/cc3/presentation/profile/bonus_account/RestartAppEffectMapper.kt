/*
 * Returns RestartAppEffect no matter which state it receives.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal object RestartAppEffectMapper : (State) -> Effect {

    override fun invoke(state: State) = Effect.RestartAppEffect
}
