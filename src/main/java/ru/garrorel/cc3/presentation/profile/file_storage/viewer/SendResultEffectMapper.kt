/*
 * Effect mapper that returns SendResultEffect with the saved id argument, or 0 when that argument
 * is absent.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal class SendResultEffectMapper(
    private val model: FileStorageViewerViewModel,
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.SendResultEffect(model._id ?: 0)
    }
}
