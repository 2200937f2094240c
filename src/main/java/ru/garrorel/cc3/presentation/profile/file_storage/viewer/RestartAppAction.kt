/*
 * Action that produces, through the view model, an effect pair whose mapper always yields the
 * restart effect.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class RestartAppAction(
    private val model: FileStorageViewerViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.effect(RestartAppEffectMapper)
    }
}
