/*
 * Stateless effect builder that ignores the state and always yields RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

object RestartAppEffectLambda : (State) -> Effect
{
    override fun invoke(state: State): Effect
    {
        return Effect.RestartAppEffect
    }
}
