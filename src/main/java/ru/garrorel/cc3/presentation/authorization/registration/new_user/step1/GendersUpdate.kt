package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

/**
 * Reducer that replaces the gender list outright with the given list and copies every other field
 * unchanged.
 */
class GendersUpdate(
    private val updatedGenders: List<State.GenderViewObject>
) : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            genders = updatedGenders
        )
    }
}
