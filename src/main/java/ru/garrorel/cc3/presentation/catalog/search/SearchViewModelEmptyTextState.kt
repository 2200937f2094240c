/*
 * Reducer for an emptied search field: it shows EXAMPLES when the history list is empty and
 * HISTORY otherwise.
 */
package ru.garrorel.cc3.presentation.catalog.search

@Suppress("NestedLambdaShadowedImplicitParameter")
internal object SearchViewModelEmptyTextState : (State) -> State {

    override operator fun invoke(state: State): State = state.copy(
        searchState = if (state.history.isEmpty()) State.SearchState.EXAMPLES else State.SearchState.HISTORY
    )
}
