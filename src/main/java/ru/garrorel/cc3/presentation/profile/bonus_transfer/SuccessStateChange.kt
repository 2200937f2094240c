/*
 * Reducer that stores the plural success text and switches the cover to the success screen in a
 * single copy.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class SuccessStateChange(private val successText: UiText.Plurals) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        successText = successText,
        coverState = State.CoverState.SuccessScreen,
    )
}
