/*
 * Reducer that shows the Loading cover when the flag is true and clears the cover to null
 * otherwise.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class PurchasesLoadingState(private val isLoading: Boolean): Reducer {
    override fun invoke(state: State): State {
        return state.copy(coverState = if (isLoading) State.CoverState.Loading else
            null)
    }
}
