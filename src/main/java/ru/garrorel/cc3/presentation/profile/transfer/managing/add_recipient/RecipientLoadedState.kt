/*
 * Reducer applied once a recipient is found: it shows the recipient card and sets the points hint
 * from the points passed to the screen.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal data class RecipientLoadedState(
    private val model: TransferAddRecipientViewModel,
    private val recipient: Recipient
) : (State) -> State {

    override fun invoke(state: State): State {
        // toObject is a member extension, so it must be called inside with(model); surname Doe and
        // name Anna give "Doe A." with points 0.
        return state.copy(
            recipient = with(model) { recipient.toObject() },
            transferPointsSupportingText = UiText(R.string.transfer_add_recipient_substring_field_points, model._points),
            isEnableButton = false,
            recipientIsVisible = true
        )
    }
}
