package ru.garrorel.cc3.presentation.catalog.search

internal class HistoryExpandToggle(private val model: SearchViewModel) : Reducer<State> {

    // Collapsing keeps only the first 6 history entries; expanding shows all of them.
    override fun invoke(state: State) = state.copy(
        history = model._history.run {
            // A null flag counts as collapsed, so the first toggle expands to the full list.
            if (state.isHistoryExpanded == true) take(SearchViewModel.HISTORY_THRESHOLD) else this
        },
        isHistoryExpanded = state.isHistoryExpanded != true,
    )
}
