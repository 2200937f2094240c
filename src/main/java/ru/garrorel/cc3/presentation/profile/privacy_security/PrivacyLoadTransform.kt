/*
 * Fetches privacy settings via getPrivacyUseCase, maps each to a state update and emits those,
 * with loading indication, into the collector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class PrivacyLoadTransform(private val viewModel: PrivacyViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, unit: Unit) {
        collector.emitAll(StateMapFlow(viewModel.getPrivacyUseCase(), viewModel).indicateLoading(ProfileLoadingIndicator(viewModel)))
    }
}
