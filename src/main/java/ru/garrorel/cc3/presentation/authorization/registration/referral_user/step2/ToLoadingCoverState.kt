/*
 * Sets the cover to Loading and leaves other fields, such as dialog visibility, as they were.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToLoadingCoverState : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = State.CoverState.Loading)
    }
}
