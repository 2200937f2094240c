/*
 * Maps each emitted validator set to a single surname error message and sends it downstream as a
 * state-only update that the view model builds from a SurnameErrorReducer.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.MinLengthValidator
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.base.utils.validation.Validator
import ru.garrorel.cc3.presentation.resources.R

class ErrorStateFlowCollector<T : Set<Validator>>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The alphabet error takes precedence over the length error
        val error = when {
            // This check uses set membership by equality, while the next one matches any
            // MinLengthValidator instance, so a set holding both yields the alphabet message.
            SingleAlphabetValidator in value -> UiText(R.string.contact_edit_error_alphabet)
            value.any { it is MinLengthValidator } -> UiText(R.string.contact_edit_error_length)
            else -> UiText.EMPTY
        }
        // An empty set yields UiText.EMPTY, so every emission replaces whatever surname error was
        // shown before.
        collector.emit(model.state(SurnameErrorReducer(error)))
    }
}
