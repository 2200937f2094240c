/*
 * Maps a loading flag to a cover update built through the view model: true sets the Loading cover,
 * false clears the cover to null.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class CoverLoadingToggle(
    private val viewModel: FileStorageCatalogViewModel,
) : (Boolean) -> Pair<State.() -> State, List<State.() -> Effect>> {

    override fun invoke(isLoading: Boolean): Pair<State.() -> State, List<State.() -> Effect>> =
        viewModel.state {
            copy(coverState = if (isLoading) State.CoverState.Loading else null)
        }
}
