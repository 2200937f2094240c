/*
 * Stores the raw input text as coralIdText and leaves every other state field unchanged.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

internal class SetInputStateReducer(private val input: String) : (State) -> State {
    override fun invoke(state: State): State = state.copy(coralIdText = input)
}
