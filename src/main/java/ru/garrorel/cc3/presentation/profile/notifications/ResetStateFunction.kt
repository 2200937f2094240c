package ru.garrorel.cc3.presentation.profile.notifications

internal class ResetStateFunction : (State) -> State {

    /**
     * Clears only the refreshing flag, and every other field keeps its value.
     */
    override fun invoke(state: State) =
        state.copy(isRefreshing = false)
}
