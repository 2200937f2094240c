/*
 * Builds the effect that opens the file picker, and ignores the given state.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

internal object OpenFilesPickerEffectLambda : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.OpenFilesPickerEffect(SupportAddTicketViewModel.PICK_FILES_INPUT)
}
