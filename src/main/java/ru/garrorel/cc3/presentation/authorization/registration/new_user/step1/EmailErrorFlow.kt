/*
 * Turns every emission of the character-set flow into a state-and-effects pair that sets the email
 * error text. The set's contents are never read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class EmailErrorFlow(
    private val upstream: Flow<Set<Char>>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect {
            // A new UiText is built for each emission, so an empty set still yields the same error
            // update.
            val uiText = UiText(R.string.registration_step1_error_email)
            collector.emit(viewModel.state(EmailErrorUpdate(uiText)))
        }
    }
}
