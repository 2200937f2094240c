/*
 * Builds a state update for a search-text change by filtering the view model's cached countries,
 * not the countries already in the state.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

/**
 * Keeps the loaded countries whose name contains the search text, ignoring case; an empty text
 * shows them all.
 */
internal class ChangeTextSearchAction(
    private val viewModel: MasksViewModel,
    private val intent: Intent.ChangeTextSearchIntent,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        countries = viewModel._countries.filter { it.name.contains(intent.text, ignoreCase = true) }
    )
}
