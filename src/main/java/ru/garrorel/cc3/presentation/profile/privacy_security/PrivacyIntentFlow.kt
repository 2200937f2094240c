/*
 * Maps each upstream intent to the NavigateBack reducer/effect pair through
 * PrivacyIntentCollector, which ignores the intent's contents.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyIntentFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: PrivacyViewModel,
) : Flow<Pair<State.() -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>>>) {
        // Upstream must emit only ClickBackAppBarIntent, because the collector casts each value to
        // it.
        upstream.collect(PrivacyIntentCollector(collector, viewModel))
    }
}
