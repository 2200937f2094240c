/*
 * Resets the submitted flag to false and leaves every other state field unchanged.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

object ClearSubmitted : (State) -> State {
    override fun invoke(state: State) = state.copy(isSubmitted = false)
}
