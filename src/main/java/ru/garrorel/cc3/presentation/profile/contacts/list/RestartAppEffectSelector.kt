/*
 * Ignores the state and returns Effect.RestartAppEffect on every call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

internal object RestartAppEffectSelector : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
