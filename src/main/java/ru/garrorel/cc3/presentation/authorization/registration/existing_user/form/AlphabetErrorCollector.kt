/*
 * Turns each emission of a validator set into the reducer/effect pair the form flows use. The pair
 * holds an email error reducer with the alphabet error text, passed through viewModel.state and
 * sent downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

/**
 * Flow Collector для обработки поступивших данных об ошибке алфавита
 * */
class AlphabetErrorCollector(
    private val downstream: FlowCollector<Pair<(State) -> State,
            List<(State) -> Effect?>?>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<Set<Validator>> {

    override suspend fun emit(value: Set<Validator>) {
        // Emitting suspends until the downstream collector has handled the pair, so a slow
        // consumer also slows the upstream validator flow.
        downstream.emit(
            viewModel.state(
                EmailErrorReducer(
                    UiText(R.string.registration_step1_error_alphabet)
                )
            )
        )
    }
}
