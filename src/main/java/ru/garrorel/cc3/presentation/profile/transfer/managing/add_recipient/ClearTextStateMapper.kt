package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * isRecipientFound is reset too, so the cleared id no longer shows a match.
 */
internal object ClearTextStateMapper : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        text = "",
        textError = UiText.EMPTY,
        isTextError = false,
        isRecipientFound = false,
    )
}
