/*
 * Sets the name text and clears its error, then recomputes whether the accept button is enabled by
 * validating the already updated state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class NameChangeReducer(
    private val text: String,
    private val viewModel: ContactEditViewModel,
) : (State) -> State {
    override fun invoke(oldState: State) = oldState.copy(
        nameState = oldState.nameState.copy(text = text, error = UiText.EMPTY),
    ).let { it.copy(isAcceptButtonEnable = viewModel.checkFieldsValidation(it)) }
}
