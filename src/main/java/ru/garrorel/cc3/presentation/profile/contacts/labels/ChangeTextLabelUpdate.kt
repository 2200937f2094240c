/*
 * Reducer for typing a new contact label.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

/**
 * Puts the typed text into the new label and enables its add button once the text is long enough.
 */
class ChangeTextLabelUpdate(
    private val view: ContactLabelsViewModel,
    private val update: Intent.ChangeTextLabelIntent,
) : (State) -> State {
    /**
     * The check is >=, so text exactly MIN_LENGTH_LABEL long already enables the button. Deleting
     * characters below it disables the button again.
     */
    override fun invoke(state: State): State = state.copy(
        label = state.label.copy(label = update.text),
        saveButtonIsActive = update.text.length >= ContactLabelsViewModel.MIN_LENGTH_LABEL,
    )
}
