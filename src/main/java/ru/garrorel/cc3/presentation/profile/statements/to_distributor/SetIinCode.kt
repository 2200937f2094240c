/*
 * Reducer for an edited IIN value that stores the new text and takes button enablement from the
 * caller.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SetIinCode(
    private val iin: String,
    private val isButtonEnable: Boolean
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            iinCodeState = state.iinCodeState.copy(
                text = iin,
                error = UiText.EMPTY
            ),
            isButtonEnable = isButtonEnable
        )
}
