/*
 * Stores the typed points text without parsing it, so any input is accepted here, and forces
 * isTransferPointsError to false along with the empty supporting text.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Clears any error message but leaves the button disabled.
 */
internal class PointsTextStateMapper(
    private val intent: Intent.ChangeTextPointsIntent,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        transferPointsText = intent.text,
        transferPointsSupportingText = UiText.EMPTY,
        isTransferPointsError = false,
        isEnableButton = false,
    )
}
