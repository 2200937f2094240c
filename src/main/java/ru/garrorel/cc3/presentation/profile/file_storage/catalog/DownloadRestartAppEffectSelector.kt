/*
 * Returns the restart-app effect for any state; DownloadRestartAppEffectAction hands it to
 * viewModel.effect.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Эффект для перезапуска приложения.
 */
object DownloadRestartAppEffectSelector : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
