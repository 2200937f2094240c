/*
 * Reducer for the agreement switch of the statement to consumer form.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

/**
 * Stores the new switch position; the confirm button follows it.
 */
internal class ChangeCheckedAgreementReducer(
    private val intent: Intent.ChangeCheckedAgreementIntent
) : (State) -> State {
    /**
     * Only isAgreementChecked is set; copy keeps every other field.
     */
    override fun invoke(state: State) = state.copy(isAgreementChecked = intent.isChecked)
}
