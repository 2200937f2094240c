/*
 * Puts the given resource error on the surname field and leaves its text, the Next flag and other
 * fields unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class SurnameErrorReducer(
    private val error: UiText.Resource
) : (State) -> State {

    override fun invoke(prevState: State): State {
        return prevState.copy(
            surnameState = prevState.surnameState.copy(
                error = error
            )
        )
    }
}
