/*
 * Turns an untyped source of text into update pairs by collecting it through a fresh
 * StringStateCollector, which builds a PatronymicUpdate for each string.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class StringStateFlow(
    private val source: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect?>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>) {
        // The source must emit only strings, because the cast is not checked here.
        source.collect(StringStateCollector(collector, viewModel) as FlowCollector<Any?>)
    }
}
