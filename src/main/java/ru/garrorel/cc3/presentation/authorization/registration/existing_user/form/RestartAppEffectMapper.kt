/*
 * Maps any state to the restart-app effect, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal object RestartAppEffectMapper : (State) -> Effect {
    override fun invoke(current: State): Effect {
        return Effect.RestartAppEffect
    }
}
