/*
 * Reducer that resets the member ID input: it empties the text and supporting message, clears the
 * error, hides the recipient and disables the button.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.presentation.base.utils.UiText

internal object ClearInputsStateChange : (State) -> State {
    override fun invoke(state: State) = state.copy(
        memberIdText = "",
        memberIdSupportingText = UiText.EMPTY,
        isMemberIdError = false,
        recipientIsVisible = false,
        isEnableButton = false,
    )
}
