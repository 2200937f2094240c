/*
 * Reducer for a body edit that exceeds the allowed length.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * Keeps the body as it was and shows the length error under the field.
 */
internal object ChangeTextBodyTooLongLambda : (State) -> State {
    /**
     * bodyText is left out of the copy, so the text before the edit stays on screen.
     */
    override fun invoke(state: State): State =
        state.copy(bodySupportingText = UiText(R.string.support_add_ticket_error_field), isBodyError = true)
}
