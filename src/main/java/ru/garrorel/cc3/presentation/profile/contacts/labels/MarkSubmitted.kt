/*
 * Sets the submitted flag to true. ClearSubmitted resets it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

object MarkSubmitted : (State) -> State {
    override fun invoke(state: State) = state.copy(isSubmitted = true)
}
