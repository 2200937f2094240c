/*
 * Reducer that returns the state with searchValue replaced by the intent's value and all other
 * fields kept.
 */
package ru.garrorel.cc3.presentation.catalog.search

@Suppress("NestedLambdaShadowedImplicitParameter")
internal class SearchViewModelChangeTextState(
    private val intent: Intent.ChangeTextSearchIntent
) : (State) -> State {
    override operator fun invoke(searchState: State): State = searchState.copy(searchValue = intent.value)
}
