/*
 * Adapts an untyped source flow into the update-pair flow by handing each source value to an
 * AlphabetErrorCollector bound to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class AlphabetErrorFlow(
    private val source: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect?>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect?>>>) {
        // The cast is unchecked, so the source must emit sets of characters.
        source.collect(AlphabetErrorCollector(collector, viewModel) as FlowCollector<Any?>)
    }
}
