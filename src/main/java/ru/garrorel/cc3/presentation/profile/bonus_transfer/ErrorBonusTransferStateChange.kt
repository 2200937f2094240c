/*
 * Reducer that covers the screen with a transfer error showing the given string resource and
 * leaves all other fields unchanged.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ErrorBonusTransferStateChange(
    private val error: UiText.Resource,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        coverState = State.CoverState.ErrorBonusTransfer(error),
    )
}
