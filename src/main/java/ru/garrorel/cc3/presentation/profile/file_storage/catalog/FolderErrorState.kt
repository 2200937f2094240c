/*
 * Turns a failed folder load into a cover Error holding the throwable's data and the folder
 * intent, returned as the view model's update pair rather than a plain State.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import ru.garrorel.cc3.presentation.base.extensions.data

internal class FolderErrorState(
    private val viewModel: FileStorageCatalogViewModel,
    private val intent: Intent.ClickItemFolderIntent,
) : (Throwable) -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(throwable: Throwable): Pair<State.() -> State, List<State.() -> Effect>> =
        viewModel.state {
            copy(coverState = State.CoverState.Error(throwable.data, intent))
        }
}
