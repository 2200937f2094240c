/*
 * Reducer that shows the loading cover when loading is true. Otherwise it sets coverState to null,
 * which also drops any other cover.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditSetLoadingCover(
    private val loading: Boolean
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            coverState = if (loading) State.CoverState.Loading else null
        )
    }
}
