/*
 * Sets the cover to Loading while the flag is true and clears it to null otherwise.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

class CoverLoadingReducer(
    private val isLoading: Boolean
) : (State) -> State {

    override fun invoke(prevState: State): State =
        prevState.copy(coverState = if (isLoading) State.CoverState.Loading else null)
}
