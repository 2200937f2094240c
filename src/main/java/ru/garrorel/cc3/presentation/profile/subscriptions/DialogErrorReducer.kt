package ru.garrorel.cc3.presentation.profile.subscriptions

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

/**
 * Stays until DismissDialogErrorIntent or a later loading toggle clears it.
 */
internal class DialogErrorReducer(
    private val error: ErrorData
) : (State) -> State by {
    it.copy(coverState = State.CoverState.ErrorDialog(error))
}
