/*
 * Consumes sets of lose-focus email intents and, for each set, emits the view model's pair for an
 * ErrorMessageState that carries the email error string resource.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class LoseFocusEmailErrorCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Set<Intent.LoseFocusEmailIntent>> {
    override suspend fun emit(
        value: Set<Intent.LoseFocusEmailIntent>
    ) {
        // The set's size and contents are not inspected, so even an empty set produces the error
        // update.
        downstream.emit(
            viewModel.state(
                ErrorMessageState(
                    UiText(R.string.registration_step1_error_email)
                )
            )
        )
    }
}
