package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Keeps the typed text so the field is not reverted, shows the digits message and disables the button.
 */
internal class PointsNotDigitsStateMapper(
    private val intent: Intent.ChangeTextPointsIntent,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        transferPointsText = intent.text,
        transferPointsSupportingText = UiText(R.string.transfer_add_recipient_error_is_digit),
        isTransferPointsError = false,
        isEnableButton = false
    )
}
