/*
 * Switches the cover to the input form and clears the chosen consultant, keeping every other
 * field.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

internal object ShowInputsState : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            consultant = null,
            coverState = State.CoverState.Inputs
        )
    }
}
