/*
 * Marks the receiver search input as failed by setting a localized error text and raising the
 * error flag together in one state copy.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object AddInputErrorStateReducer : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        findReceiverError = UiText(R.string.group_receivers_edit_add_input_error),
        isFindReceiverError = true
    )
}
