/*
 * Effect mapper that ignores the state it receives and always returns RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal object RestartAppEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
