/*
 * Immutable screen state holding the country rows and a cover state.
 */
package ru.garrorel.cc3.presentation.countries

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val countries: List<CountryViewObject> = emptyList(),
    val coverState: CoverState? = CoverState.Loading
) {
    data class CountryViewObject(val id: String, val name: String, val flag: Int)

    sealed interface CoverState {
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
        data object Loading : CoverState
    }
}
