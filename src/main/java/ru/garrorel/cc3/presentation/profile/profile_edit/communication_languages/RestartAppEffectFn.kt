/*
 * Effect factory requesting an app restart, whatever the state is.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal data object RestartAppEffectFn : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
