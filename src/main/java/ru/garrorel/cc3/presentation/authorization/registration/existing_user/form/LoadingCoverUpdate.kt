/*
 * Sets the cover to the loading state and leaves every other field of the state as it is.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

internal object LoadingCoverUpdate : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(
            coverState = State.CoverState.Loading
        )
    }
}
