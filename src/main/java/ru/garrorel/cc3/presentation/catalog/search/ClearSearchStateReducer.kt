package ru.garrorel.cc3.presentation.catalog.search

/**
 * Функция очистки состояния поиска.
 * Сбрасывает состояние поиска в EMPTY.
 */
internal data object ClearSearchStateReducer : (State) -> State {
    override fun invoke(state: State): State {
        // Only searchState changes; products and productsCount keep their previous values.
        return state.copy(
            searchState = State.SearchState.EMPTY
        )
    }
}
