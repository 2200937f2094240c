/*
 * Reducer for an edit of the ticket body.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Takes the new body and clears an earlier too-long error.
 */
internal class ChangeTextBodyLambda(private val intent: Intent.ChangeTextBodyIntent) : (State) -> State {
    /**
     * An empty supporting text with isBodyError false is the no-error pair, which
     * ChangeTextBodyTooLongLambda overrides.
     */
    override fun invoke(state: State): State =
        state.copy(bodyText = intent.text, bodySupportingText = UiText.EMPTY, isBodyError = false)
}
