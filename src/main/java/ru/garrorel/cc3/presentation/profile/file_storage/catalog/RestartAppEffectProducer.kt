/*
 * Effect producer that always returns the restart app effect and ignores the state.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal object RestartAppEffectProducer : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
