/*
 * Reducer that returns a copy of State whose patronymic field shows the given error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SetPatronymicError(
    private val error: UiText.Resource
) : (State) -> State {
    /**
     * Only patronymicState.error changes; every other field is carried over by copy.
     */
    override fun invoke(
        state: State
    ): State = state.copy(
        patronymicState = state.patronymicState.copy(
            error = error
        )
    )
}
