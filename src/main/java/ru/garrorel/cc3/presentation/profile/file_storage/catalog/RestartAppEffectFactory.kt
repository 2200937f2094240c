/*
 * Maps any state to RestartAppEffect without reading the state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

private object RestartAppEffectFactory : (State) -> Effect {
    override fun invoke(state: State) = Effect.RestartAppEffect
}
