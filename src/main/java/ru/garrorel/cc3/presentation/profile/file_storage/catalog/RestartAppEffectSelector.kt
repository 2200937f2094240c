/*
 * Yields the restart-app effect regardless of state, for RestartAppEffectAction to emit through
 * viewModel.effect.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Эффект [Effect.RestartAppEffect] для перезапуска приложения.
 */
object RestartAppEffectSelector : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
