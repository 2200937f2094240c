/*
 * Replaces the whole gender list in state with the given list, and all other fields keep their
 * values.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

class GendersUpdatedReducer(
    private val updatedGenders: List<State.GenderViewObject>
) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            genders = updatedGenders
        )
    }
}
