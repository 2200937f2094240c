/*
 * Copies the state, replacing only isChecked with the value carried by the intent.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

internal class ChangeCheckedAgreementReducer(
    private val intent: Intent.ChangeCheckedAgreementIntent,
) : Reducer<State> {
    override fun invoke(state: State) = state.copy(isChecked = intent.isChecked)
}
