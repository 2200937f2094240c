/*
 * Applies an e-mail visibility change: sends the edited privacy through the update use case and
 * emits the resulting state flow, with loading indication, into the collector.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ChangeEmailTransform(private val viewModel: PrivacyViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>, intent: Intent?) {
        // Throws for null or any other intent type.
        val it = intent as Intent.ChangeCheckedEmailIntent
        // Only the e-mail flag changes; the other fields keep their current values
        val privacy = viewModel.currentState.privacy.copy(
            hideEmail = it.isActive
        )
        // emitAll suspends until the wrapped flow completes.
        collector.emitAll(EmailStateFlow(viewModel.updatePrivacyUseCase(viewModel.toObject(privacy)), viewModel, privacy, it)
            .indicateLoading(EmailLoadingIndicator(viewModel, it)))
    }
}
