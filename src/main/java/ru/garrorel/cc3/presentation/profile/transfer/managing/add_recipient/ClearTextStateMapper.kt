package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * recipientIsVisible is reset too, so the cleared id no longer shows a match.
 */
internal object ClearTextStateMapper : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        memberIdText = "",
        memberIdSupportingText = UiText.EMPTY,
        isMemberIdError = false,
        recipientIsVisible = false,
    )
}
