/*
 * Shows the loading cover when the flag is true. A false flag sets the cover to null, which also
 * removes an error cover.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

class ToggleCoverLoadingReducer(
    private val loading: Boolean
) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            coverState = if (loading) State.CoverState.Loading else null
        )
    }
}
