/*
 * Routes an untyped source through a new ChangeEmailCollector on each collect, turning e-mail
 * change intents into update pairs.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ChangeEmailFlow(
    private val source: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect?>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>) {
        // The cast is unchecked, so any value that is not a ChangeTextEmailIntent fails at the
        // collector's parameter type.
        source.collect(ChangeEmailCollector(collector, viewModel) as FlowCollector<Any?>)
    }
}
